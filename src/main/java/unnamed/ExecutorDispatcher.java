/*
 * An Executor that hands each task straight to the wrapped executor, adding no queueing or
 * threading of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {
    public final Executor executor;

    public ExecutorDispatcher(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(final Runnable task) {
        executor.execute(task);
    }
}
