/*
 * Extends ConfigOptions with one shared no-op instance and some convenience methods. EMPTY behaves
 * like EmptyConfig: setters keep nothing and return null, and getters return zero, null or false.
 * The one-argument getters forward to the two-argument forms with a zero fallback. setJsonOption
 * gets a default that returns null, so implementations need not supply it.
 */
package com.ss.ttvideoengine.configcenter;

import com.tiktok.calvimex.configcenter.ConfigItem;
import com.tiktok.calvimex.configcenter.ConfigOptions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public interface IConfig extends ConfigOptions {

    /**
     * A single shared instance. It holds no state, so one copy can serve every caller that needs
     * an IConfig when none was set up.
     */
    public static final IConfig EMPTY = new IConfig() {
        @Override
        public long getNativeHandle() {
            return 0;
        }

        @Override
        public void release() {

        }

        @Override
        public ConfigItem setIntOption(int key, int value) {
            return null;
        }

        @Override
        public ConfigItem setJsonOption(int key, JSONObject value) {
            return null;
        }

        @Override
        public ConfigItem setStringOption(int key, String value) {
            return null;
        }

        @Override
        public ConfigItem setFloatOption(int key, float value) {
            return null;
        }

        @Override
        public ConfigItem setLongOption(int key, long value) {
            return null;
        }

        // As in EmptyConfig, the fallback is ignored and 0 is returned.
        @Override
        public long getLongOption(int key, long value) {
            return 0;
        }

        @Override
        public int getIntOption(int key, int value) {
            return 0;
        }

        @Override
        public String getStringOption(int key) {
            return null;
        }

        @Override
        public float getFloatOption(int key, float value) {
            return 0;
        }

        @Override
        public ConfigItem getOption(int key) {
            return null;
        }

        @Override
        public void remove(int key) {

        }

        @Override
        public void reset() {

        }

        @Override
        public boolean isKeySet(int key) {
            return false;
        }

        @Override
        public Map<Integer, ConfigItem> getItemMap() {
            // Returns null, not an empty map.
            return null;
        }

        @Override
        public void resetOptions(HashMap<Integer, Object> options) {

        }
    };

    /**
     * Passes 0.0F as the fallback. On EMPTY the result is 0 either way, because the two-argument
     * form ignores its fallback.
     */
    default float getFloatOption(int key) {
        return getFloatOption(key, 0.0F);
    }

    default int getIntOption(int key) {
        return getIntOption(key, 0);
    }

    default long getLongOption(int key) {
        return getLongOption(key, 0L);
    }

    /**
     * Implementations that do not override this silently drop JSON options. EMPTY overrides it
     * with the same null result.
     */
    default ConfigItem setJsonOption(int key, JSONObject value) {
        return null;
    }
}
