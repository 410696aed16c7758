/*
 * Pairs a single cancel Listener slot with its own lock object.
 */
package app.tasks;

final class CancelListenerHolder
{
    interface Listener
    {
        void onCanceled();
    }

    final Object lock = new Object();
    Listener listener;
}
