/*
 * Calls the holder's cancel listener while holding the holder's lock, and does nothing if the
 * listener field is null.
 */
package app.tasks;

final class CancelRunnable implements Runnable
{
    private final CancelListenerHolder holder;
    
    CancelRunnable(CancelListenerHolder cancelListenerHolder)
    {
        holder = cancelListenerHolder;
    }
    
    public final void run()
    {
        synchronized (holder.lock)
        {
            if (holder.listener == null)
            {
                return;
            }
            holder.listener.onCanceled();
        }
    }
}
