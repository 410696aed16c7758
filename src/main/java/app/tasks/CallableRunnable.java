/*
 * Runs a Callable on whatever thread executes this runnable, and settles the TaskCompletionSource
 * with the value it returns or with any Exception it throws; Errors propagate.
 */
package app.tasks;

import java.util.concurrent.Callable;

final class CallableRunnable implements Runnable
{
    private final Callable callable;
    private final TaskCompletionSource task;
    
    CallableRunnable(TaskCompletionSource taskCompletionSource, Callable callable)
    {
        task = taskCompletionSource;
        this.callable = callable;
    }
    
    public final void run()
    {
        try
        {
            task.setResult(callable.call());
        }
        catch (Exception e)
        {
            task.setException(e);
        }
    }
}
