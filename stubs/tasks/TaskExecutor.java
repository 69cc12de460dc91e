package tasks;

/**
 * Stand-in for the library executor whose callback DispatchRunnable kind 1 reports errors to.
 */
public class TaskExecutor {
    public Exception lastError;

    public void reportError(Exception e) {
        lastError = e;
    }

    public interface Callback {
    }

    public static class InnerCallback implements Callback {
        public final TaskExecutor outer;

        public InnerCallback(TaskExecutor outer) {
            this.outer = outer;
        }
    }
}
