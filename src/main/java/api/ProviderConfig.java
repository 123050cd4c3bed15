/*
 * Holds a name and a map of entries. The raw Map passed in is stored directly and typed as
 * Map<String, Placeholder>.
 */
package api;

import java.util.Map;

public final class ProviderConfig {
    public final String name;
    public final Map<String, Placeholder> entries;

    public ProviderConfig(String name, Map entries) {
        this.name = name;
        this.entries = entries;
    }

}
