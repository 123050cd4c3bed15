/*
 * Setters that each return the ConfigItem they record; in BaseConfig, resetOptions clears the item
 * map before refilling it from the given map.
 */
package com.tiktok.calvimex.configcenter;

import java.util.HashMap;

public interface ConfigWriter {
    void resetOptions(HashMap<Integer,Object> map);

    ConfigItem setIntOption(int option, int value);

    ConfigItem setFloatOption(int option, float value);

    ConfigItem setStringOption(int option,String value);

    ConfigItem setLongOption(int option,long value);
}
