package app.activity;

/**
 * Stand-in for the part of AndroidX ComponentActivity that ViewPostAction case 0 reads: its
 * report-fully-drawn executor keeps the pending runnable in a private field, so the real class
 * can't serve it.
 */
public class HostActivity extends androidx.activity.ComponentActivity {
    public static class PendingTaskExecutor {
        public Runnable currentRunnable;
    }
}
