/*
 * apply receives the settled Task and may throw any Exception. The holder keeps that continuation
 * paired with the completion that records its outcome. Both fields are final and set once.
 */
package app.tasks;

/**
 * A continuation and the completion that receives what it returns or throws.
 */
final class TaskHolder
{
    interface Continuation
    {
        Object apply(Task task) throws Exception;
    }

    final TaskCompletionSource completion;
    final Continuation continuation;

    TaskHolder(TaskCompletionSource completion, Continuation continuation)
    {
        this.completion = completion;
        this.continuation = continuation;
    }
}
