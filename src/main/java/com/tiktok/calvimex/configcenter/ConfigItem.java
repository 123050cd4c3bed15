/*
 * Immutable record of one option: its key, the type code its setter chose, the source of the
 * config that made it, and the boxed value.
 */
package com.tiktok.calvimex.configcenter;

public final class ConfigItem{
    public final int key;
    public final Object value;
    public final int type;
    public final int source;
    public ConfigItem(int key, int type, int source, Object value) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.source = source;
    }
}
