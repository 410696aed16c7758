// Stand-in for the configuration service that AppController initializes, which nothing here holds:
// there is nothing to configure.
package u1;

import android.content.Context;

public class ConfigHelper {
    public static void init(Context context) {
    }
}
