// Stand-in for the start-up service that AppController initializes, which nothing here holds: it
// reports completion to the listener at once.
package a3;

import android.content.Context;

import f3.Event;

public class ServiceInitializer {
    public interface Listener {
        void onComplete(Event event);
    }

    public static void init(Context context, Listener listener) {
        listener.onComplete(new Event());
    }
}
