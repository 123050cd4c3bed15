/*
 * Maps string keys to booleans in a LinkedHashMap, so iteration follows insertion order;
 * getSeenKeys returns that same live map rather than a copy.
 */
package cyvidor;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class FlagStore extends DefaultKeyParser {
    @NotNull
    public final Map<String, Boolean> flags = new LinkedHashMap<>();

    @Override
    @NotNull
    public Map<String, Boolean> getSeenKeys() {
        return this.flags;
    }
}
