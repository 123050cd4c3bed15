package reflection;

import android.os.Build;

/** Whether members must be looked up through the platform's own calls (Android 9 and later). */
public final class ReflectionEnabler {
    private ReflectionEnabler() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
