/*
 * Runs one of five unrelated follow-up actions, chosen by taskId, and casts target to match. The
 * actions are refreshing an activity's options menu, restoring a fragment's saved view state,
 * calling g on a FirebaseMessaging instance when its setting allows it, writing a string queue to
 * preferences, and restarting focus scheduling.
 */
package app.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.dispatch.Fragment;
import app.dispatch.ViewLifecycleOwner;

import camera.FocusManager;

import com.google.firebase.messaging.FirebaseMessaging;

import config.DataCollectionConfig;

import core.CloudApp;

import push.PreferencesQueue;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 3 have cases; any other value treats target as a FocusManager.FocusCallback.
     */
    public final int taskId;

    public final Object target;

    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;

        this.target = target;
    }

    public final void run() {
        switch (taskId) {
            case 0: {
                HostActivity compat = (HostActivity) (Object) this.target;
                compat.invalidateOptionsMenu();
                return;
            }
            case 1: {
                Fragment fragment = (Fragment) (Object) target;

                ViewLifecycleOwner mController = fragment.viewLifecycleOwner;
                // Restore the saved view state once, then drop it.
                Bundle bundle = fragment.savedViewState;
                mController.savedStateController.performRestore(bundle);
                // Clearing the bundle after restore means a second run would pass null to
                // performRestore.
                fragment.savedViewState = null;
                return;
            }
            case 2: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) (Object) this.target;

                FirebaseMessaging.a_2 autoInit = firebaseMessaging.f;
                boolean enabled;
                // The setting is resolved under the object's lock. A non-null explicit Boolean
                // wins; only when it is null does the app's data-collection flag decide, read
                // under that config's own lock.
                synchronized (autoInit) {
                    autoInit.a();
                    Boolean explicitSetting = autoInit.c;
                    if (explicitSetting != null) {
                        enabled = explicitSetting;
                    } else {
                        CloudApp app = autoInit.this$0.a;
                        app.checkNotDeleted();
                        DataCollectionConfig config = app.dataCollectionStorage.get();
                        synchronized (config) {
                            enabled = config.dataCollectionEnabled;
                        }
                    }
                }

                // g is called outside both locks, and only when the resolved value is true.
                if (enabled) {
                    firebaseMessaging.g();
                }

                return;
            }
            case 3: {
                PreferencesQueue preferencesQueue = (PreferencesQueue) this.target;

                // The list is joined and committed under the entries lock, so code that also syncs
                // on it cannot change the list during the join.
                synchronized (preferencesQueue.entries) {
                    SharedPreferences.Editor editor = preferencesQueue.preferences.edit();
                    String key = preferencesQueue.key;
                    StringBuilder builder = new StringBuilder();
                    // Each entry, the last one too, is followed by the separator: entries a and b
                    // with a comma give a,b, and an empty list stores an empty string.
                    for (String entry : preferencesQueue.entries) {
                        builder.append(entry);
                        builder.append(preferencesQueue.separator);
                    }
                    // commit writes synchronously on the calling thread.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            }
            default: {
                // Reaches the enclosing FocusManager through the callback's outer reference,
                // resets its focusing flag, then schedules the next focus.
                FocusManager focusManager = ((FocusManager.FocusCallback) this.target).outer;
                focusManager.focusing = false;
                focusManager.scheduleFocus();
                return;
            }
        }
    }
}
