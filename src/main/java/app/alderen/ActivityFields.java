package app.alderen;

import java.lang.reflect.Field;

/**
 * Class to hold Activity info
 */
public final class ActivityFields {
    /**
     * Filled by HookInstaller.install when flag 1 is set; otherwise stays null.
     */
    public static Class activityClass;
    public static Field handlerField;
}
