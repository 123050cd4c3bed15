/*
 * Mutable record for one cache entry: size, path, key, version, timestamp, and expired and dirty
 * flags.
 */
package app.data;

public final class CacheRecord {
    public int size;
    public boolean expired;
    public int version;
    public String path;
    public long timestamp;
    public String key;
    public boolean dirty;
}
