// Stand-in for the Facebook SDK's initializer (a sign-in and ads SDK, not rebuilt): it keeps the
// application context it is given; it reaches no server.
package thirdparty;

import android.content.Context;

public final class ConcurrentSolvingStabilityHelper {
    private static volatile Context applicationContext;

    private ConcurrentSolvingStabilityHelper() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
