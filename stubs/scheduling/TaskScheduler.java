package scheduling;

import java.util.concurrent.Executor;

/**
 * Stand-in for the library scheduler ViewPostAction case 2 hands work to: it only holds the
 * executor that runs it.
 */
public class TaskScheduler {
    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }
}
