/*
 * Passes the task's result to the holder's success listener while holding the holder's lock; when
 * the listener field is null, nothing is called.
 */
package app.tasks;

final class SuccessRunnable implements Runnable
{
    private final TaskListenerHolder holder;
    private final Task task;
    
    SuccessRunnable(TaskListenerHolder taskListenerHolder, Task task)
    {
        holder = taskListenerHolder;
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
            holder.listener.onSuccess(task.getResult());
        }
    }
}
