/*
 * Implements ConfigOptions without keeping any state. Every setter stores nothing and returns
 * null. Every getter ignores its fallback argument and returns zero, null or false, and release,
 * remove, reset and resetOptions do nothing. It can be used wherever a ConfigOptions is needed but
 * no real configuration backs it.
 */
package com.ss.ttvideoengine.configcenter;

import com.tiktok.calvimex.configcenter.ConfigItem;
import com.tiktok.calvimex.configcenter.ConfigOptions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EmptyConfig implements ConfigOptions {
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

    /**
     * The fallback argument is ignored, so a call such as getLongOption(k, 500) returns 0, not
     * 500.
     */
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

    /**
     * Always false, which matches the setters storing nothing.
     */
    @Override
    public boolean isKeySet(int key) {
        return false;
    }

    @Override
    public Map<Integer, ConfigItem> getItemMap() {
        // Returns null rather than an empty map, so callers that iterate the result must check for
        // null first.
        return null;
    }

    @Override
    public void resetOptions(HashMap<Integer, Object> options) {

    }
}
