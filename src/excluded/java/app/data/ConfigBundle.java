/*
 * Holds one immutable key/value pair together with a mutable count and an optional list of
 * headers.
 */
package app.data;

import java.util.List;
import app.model.Header2;

public class ConfigBundle {
    public final String key;
    public final String value;
    public int count;
    public List<Header2> entries;
    public ConfigBundle(String key, String value) {
        this.key = key;
        this.value = value;
    }
    /**
     * Only this constructor sets entries; the two-argument constructor leaves it null.
     */
    public ConfigBundle(String key, String value, List<Header2> headers) {
        this.key = key;
        this.value = value;
        this.entries = headers;
    }
}
