/*
 * Applies a continuation to an antecedent task and settles the holder's completion source. The
 * source is marked canceled if the task was canceled; otherwise it gets the continuation's result
 * or its exception.
 */
package app.tasks;

final class TaskRunnable implements Runnable
{
    private final TaskHolder holder;
    private final Task task;
    
    TaskRunnable(TaskHolder taskHolder, Task task)
    {
        holder = taskHolder;
        this.task = task;
    }
    
    public final void run()
    {
        if (task.isCanceled())
        {
            holder.completion.setCanceled();
            return;
        }
        Object result;
        try
        {
            result = holder.continuation.apply(task);
        }
        catch (TaskExecutionException e)
        {
            // A TaskExecutionException that wraps an Exception is unwrapped so the completion
            // carries the original error; with any other cause, the wrapper itself is stored.
            if (e.getCause() instanceof Exception)
            {
                holder.completion.setException((Exception)e.getCause());
                return;
            }
            holder.completion.setException(e);
            return;
        }
        catch (Exception e)
        {
            holder.completion.setException(e);
            return;
        }
        holder.completion.setResult(result);
    }
}
