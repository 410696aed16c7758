/*
 * All three setters go through settle, which writes result, exception and the canceled flag
 * together under the task's monitor. The complete flag makes every later call a no-op:
 * setResult(x) followed by setException(e) leaves result x and exception null.
 */
package app.tasks;

/**
 * Settles its task; only the first of setResult, setException and setCanceled takes effect.
 */
final class TaskCompletionSource
{
    final Task task = new Task();

    void setResult(Object result)
    {
        settle(result, null, false);
    }

    void setException(Exception exception)
    {
        settle(null, exception, false);
    }

    void setCanceled()
    {
        settle(null, null, true);
    }

    private void settle(Object result, Exception exception, boolean canceled)
    {
        synchronized (task)
        {
            // The first settle wins; the values passed on a later call are dropped without any
            // error.
            if (!task.complete)
            {
                task.complete = true;
                task.result = result;
                task.exception = exception;
                task.canceled = canceled;
            }
        }
    }
}
