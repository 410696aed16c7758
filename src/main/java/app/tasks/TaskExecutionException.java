/*
 * Being unchecked, it carries a continuation's failure as its cause without needing throws
 * clauses.
 */
package app.tasks;

/**
 * Wraps what a continuation failed with.
 */
final class TaskExecutionException extends RuntimeException
{
    TaskExecutionException(Throwable cause)
    {
        super(cause);
    }
}
