/*
 * Pairs a single failure Listener slot, which receives an Exception, with its own lock object.
 */
package app.tasks;

final class FailureListenerHolder
{
    interface Listener
    {
        void onFailure(Exception exception);
    }

    final Object lock = new Object();
    Listener listener;
}
