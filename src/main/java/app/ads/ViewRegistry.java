package app.ads;

import java.util.WeakHashMap;

@Deprecated
public final class ViewRegistry {
    /**
     * Keys are weakly held, so an entry disappears once its key is collected.
     */
    public static final WeakHashMap registry = new WeakHashMap();
}
