/*
 * Combines the writer and reader sides with lifecycle calls on a native handle and access to the
 * Java-side item map.
 */
package com.tiktok.calvimex.configcenter;

import java.util.Map;

public interface ConfigOptions extends ConfigWriter, ConfigReader {
    void reset();

    void remove(final int option);

    long getNativeHandle();

    void release();

    ConfigItem getOption(int option);

    Map<Integer,ConfigItem> getItemMap();
}
