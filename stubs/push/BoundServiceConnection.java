package push;

import android.content.Intent;

/**
 * Stand-in for Firebase Messaging's bound service connection as far as DelayedTaskRunnable case 2
 * reads it: a pending bind request with its intent and the completion it settles.
 */
public class BoundServiceConnection {
    public static class BindRequest {
        public final Intent intent;
        public final Completion taskCompletion = new Completion();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }

    /** The request's pending result. */
    public static class Completion {
        public boolean done;
        public Object result;

        public void setResult(Object value) {
            result = value;
            done = true;
        }
    }
}
