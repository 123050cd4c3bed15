package app.alderen;

import java.lang.reflect.Field;

/**
 * Class to hold Choreographer info
 */
public final class ChoreographerHook {
    /**
     * Volatile; set once, so the Choreographer hook is installed at most once.
     */
    public static volatile ProxyHandler installedHandler;
    public static Field choreographerHandlerField;
}
