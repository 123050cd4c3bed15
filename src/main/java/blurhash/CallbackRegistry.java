/*
 * Shared static map from string key to a weakly held BlurCallback; entries don't keep callbacks
 * alive.
 */
package blurhash;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {

    public static final Map<String, WeakReference<BlurCallback>> listeners = new HashMap<>();
}
