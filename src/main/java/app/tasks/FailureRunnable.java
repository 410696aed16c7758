/*
 * Passes the task's exception to the holder's failure listener, checking the listener under the
 * holder's lock so that a null listener is skipped.
 */
package app.tasks;

final class FailureRunnable implements Runnable
{
    private final FailureListenerHolder holder;
    private final Task task;
    
    FailureRunnable(FailureListenerHolder failureListenerHolder, Task task)
    {
        holder = failureListenerHolder;
        this.task = task;
    }
    
    public final void run()
    {
        synchronized (holder.lock)
        {
            if (holder.listener == null)
            {
                return;
            }
            holder.listener.onFailure(task.getException());
        }
    }
}
