package app.tasks;

/**
 * Settles its task; only the first of setResult, setException and setCanceled takes effect.
 */
final class TaskCompletionSource
{
    final Task task = new Task();

    void setResult(Object result)
    {
        synchronized (task)
        {
            if (!task.complete)
            {
                task.complete = true;
                task.result = result;
            }
        }
    }

    void setException(Exception exception)
    {
        synchronized (task)
        {
            if (!task.complete)
            {
                task.complete = true;
                task.exception = exception;
            }
        }
    }

    void setCanceled()
    {
        synchronized (task)
        {
            if (!task.complete)
            {
                task.complete = true;
                task.canceled = true;
            }
        }
    }
}
