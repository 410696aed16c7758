/*
 * Executor with no thread of its own: an exception thrown by run propagates straight out of
 * execute to its caller.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Runs each task on the calling thread, before execute returns.
 */
final class DefaultExecutor implements Executor
{
    public void execute(Runnable runnable)
    {
        runnable.run();
    }
}
