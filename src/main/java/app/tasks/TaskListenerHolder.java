/*
 * Pairs a single success Listener slot, which receives the result Object, with its own lock
 * object.
 */
package app.tasks;

final class TaskListenerHolder
{
    interface Listener
    {
        void onSuccess(Object result);
    }

    final Object lock = new Object();
    Listener listener;
}
