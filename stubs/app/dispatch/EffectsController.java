package app.dispatch;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX Fragment's special-effects controller as DispatchRunnable kind 0 reads it:
 * its list of pending operations, each with the visibility to apply to its fragment's view.
 */
public class EffectsController {
    public final List<Operation> operations = new ArrayList<>();

    public static class Operation {
        public int visibility;
        public FragmentRef fragment;
    }

    public static class FragmentOperation extends Operation {
    }

    /** The operation's fragment: only its view. */
    public static class FragmentRef {
        public View mView;
    }
}
