/*
 * Snapshots the host activity's result registry into a new Bundle when saved state is requested.
 * It stores registered keys with their request codes, the launched keys and the results still
 * pending delivery.
 */
package app.activity;

import android.os.Bundle;

import java.util.ArrayList;

import result.ResultRegistry;

import savedstate.StateRegistry;

public final class ActivityResultStateSaver implements StateRegistry.StateProvider {
    public final HostActivity activity;

    public ActivityResultStateSaver(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        // getClass on the registry throws NullPointerException here if the activity has none,
        // before any entry is written.
        ResultRegistry activityResultRegistry = activity.activityResultRegistry;
        activityResultRegistry.getClass();

        // Request codes and keys are copied into new ArrayLists, so later registry changes do not
        // alter the saved Bundle.
        bundle.putIntegerArrayList(
                "KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                new ArrayList<>(activityResultRegistry.keyToRequestCode.values()));
        bundle.putStringArrayList(
                "KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                new ArrayList<>(activityResultRegistry.keyToRequestCode.keySet()));
        bundle.putStringArrayList(
                "KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.launchedKeys));
        // The Bundle copy constructor gives the saved state its own mapping table, separate from
        // the registry's live pendingResults.
        bundle.putBundle(
                "KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(activityResultRegistry.pendingResults));

        return bundle;
    }
}
