/*
 * Holds a task's settled state. The getters synchronize on the Task, which is the same monitor
 * TaskCompletionSource holds while settling, so a reader never sees the fields half written.
 */
package app.tasks;

/**
 * The outcome of a piece of work: a result, an exception or a cancellation, settled once by its
 * TaskCompletionSource.
 */
final class Task
{
    /**
     * Set once, by TaskCompletionSource.settle, and never cleared.
     */
    boolean complete;
    boolean canceled;
    Object result;
    Exception exception;

    synchronized boolean isCanceled()
    {
        return canceled;
    }

    synchronized Object getResult()
    {
        return result;
    }

    synchronized Exception getException()
    {
        return exception;
    }
}
