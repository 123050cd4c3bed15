package app.resource3;

import java.util.HashMap;
import java.util.Map;

public final class RequestRegistry {
    /**
     * Keyed by string; HashMap, so lookups accept a null key.
     */
    public final Map<String, ResourceLoaderBase> requests = new HashMap<>();
}
