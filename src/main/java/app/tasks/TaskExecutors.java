/*
 * Holds the package-wide mainThreadExecutor, which the static initializer creates once.
 * HandlerExecutor posts each Runnable to a main-Looper Handler, so the Runnable runs later on the
 * main thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors
{
    static final Executor mainThreadExecutor;
    
    static
    {
        new HandlerExecutor();
        mainThreadExecutor = new DefaultExecutor();
    }
    
    private static final class HandlerExecutor implements Executor
    {
        private final Handler handler = new Handler(Looper.getMainLooper());
        
        public HandlerExecutor()
        {
        }
        
        public final void execute(Runnable runnable)
        {
            handler.post(runnable);
        }
    }
}
