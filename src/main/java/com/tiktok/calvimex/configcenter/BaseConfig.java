/*
 * Keeps configuration options in a Java map and, when a native object could be created, also in
 * native code through a long handle. Each setter records a ConfigItem in the map and then mirrors
 * the value natively. Getters answer from the map first, then fall back to native lookups or the
 * caller's default. A zero handle, from a failed _create or after release, makes every method work
 * on the map alone.
 */
package com.tiktok.calvimex.configcenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

class BaseConfig implements ConfigOptions {
    /**
     * Zero means no native object; each method checks it before any native call.
     */
    public long nativeHandle;
    public final int source;
    /**
     * Java-side copy of the options set here, keyed by option id; getters consult it before native
     * code.
     */
    public final Map<Integer, ConfigItem> items = new ConcurrentHashMap<Integer, ConfigItem>();

    /**
     * A null parent passes 0 to _create; if _create throws, the handle stays 0 and the object
     * keeps working on its map only.
     */
    public BaseConfig(ConfigOptions parent, int source, int level) {
        long parentOptions = parent == null ? 0 : parent.getNativeHandle();
        long handle = 0;
        try {
            handle = _create(parentOptions, source, level);
        } catch (Throwable e) {
        }
        this.nativeHandle = handle;
        this.source = source;
    }

    @Override
    public final void release() {
        if (nativeHandle != 0) {
            _release(nativeHandle);
            nativeHandle = 0;
        }
    }

    @Override
    public final long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public final void reset() {
        items.clear();
        if (nativeHandle != 0) {
            _reset(nativeHandle);
        }
    }

    @Override
    public final void remove(final int option) {
        items.remove(option);
        if (nativeHandle != 0) {
            _remove(nativeHandle, option);
        }
    }

    @Override
    public final boolean isKeySet(final int option) {
        // A key counts as set if the map has it, else if the native object reports it; with no
        // handle only the map decides.
        if (items.containsKey(option)) {
            return true;
        }
        return nativeHandle != 0 && _isKeySet(nativeHandle, option);
    }

    @Override
    public final Map<Integer, ConfigItem> getItemMap() {
        return items;
    }

    @Override
    public final void resetOptions(HashMap<Integer, Object> map) {
        items.clear();
        for (Map.Entry<Integer, Object> item : map.entrySet()) {
            // Type codes: 1 int, 2 long, 3 float, 4 string.
            int type = 0;
            if (item.getValue() instanceof Integer) {
                type = 1;
            }
            if (item.getValue() instanceof Long) {
                type = 2;
            }
            if (item.getValue() instanceof Float) {
                type = 3;
            }
            if (item.getValue() instanceof String) {
                type = 4;
            }
            if (type >= 1) {
                items.put(item.getKey(), new ConfigItem(item.getKey(), type, source, item.getValue()));
            }
        }
        if (nativeHandle != 0) {
            _resetOptions(nativeHandle, map);
        }
    }

    @Override
    public final ConfigItem setIntOption(int option, int value) {
        // The item is stored before the native call, so the map holds the value even when there is
        // no handle.
        ConfigItem item = new ConfigItem(option, 1, source, Integer.valueOf(value));
        items.put(option, item);
        if (nativeHandle != 0) {
            _setIntOption(nativeHandle, option, value);
        }
        return item;
    }

    @Override
    public final ConfigItem setLongOption(int option, long value) {
        ConfigItem item = new ConfigItem(option, 2, source, Long.valueOf(value));
        items.put(option, item);
        if (nativeHandle != 0) {
            _setLongOption(nativeHandle, option, value);
        }
        return item;
    }


    @Override
    public final ConfigItem setFloatOption(int option, float value) {
        ConfigItem item = new ConfigItem(option, 3, source, Float.valueOf(value));
        items.put(option, item);
        if (nativeHandle != 0) {
            _setFloatOption(nativeHandle, option, value);
        }
        return item;
    }

    public final ConfigItem setJsonOption(int option, JSONObject value) {
        // Type 5 marks JSON, a code resetOptions never assigns.
        ConfigItem item = new ConfigItem(option,5,source,value);
        items.put(option,item);
        if (nativeHandle != 0) {
            _setJsonOption(nativeHandle,option,value);
        }
        return item;
    }

    @Override
    public final ConfigItem setStringOption(int option, String value) {
        ConfigItem item = new ConfigItem(option, 4, source, value);
        items.put(option, item);
        if (nativeHandle != 0) {
            _setStringOption(nativeHandle, option, value);
        }
        return item;
    }


    @Override
    public final ConfigItem getOption(final int option) {
        return items.get(option);
    }


    @Override
    public final float getFloatOption(final int option, final float def) {
        if (items.containsKey(option)) {
            // The stored value must be a Float; reading an option set through another typed setter
            // throws ClassCastException here, and the same holds for the other getters.
            return (float)items.get(option).value;
        }
        // With no map entry, the native value or def is returned; def is used directly when the
        // handle is 0.
        return nativeHandle != 0 ? _getFloatOption(nativeHandle, option, def) : def;
    }

    @Override
    public final int getIntOption(final int option, final int def) {
        if (items.containsKey(option)) {
            return (Integer)items.get(option).value;
        }
        return nativeHandle != 0 ? _getIntOption(nativeHandle, option, def) : def;
    }

    @Override
    public final String getStringOption(final int option) {
        if (items.containsKey(option)) {
            return (String) items.get(option).value;
        }
        // Unlike the numeric getters there is no default: null comes back when the map lacks the
        // option and the handle is 0.
        return nativeHandle != 0 ? _getStringOption(nativeHandle, option) : null;
    }

    @Override
    public final long getLongOption(int option, long def) {
        if (items.containsKey(option)) {
            return (long) items.get(option).value;
        }
        return nativeHandle != 0 ? _getLongOption(nativeHandle, option, def) : def;
    }

    /**
     * Apart from _create, each takes the handle _create returned; the Java methods above call them
     * only while that handle is nonzero.
     */
    private final native long _create(long parent, int source, int level);
    private final native void _release(long handle);
    private final native void _reset(long handle);
    private final native void _remove(long handle, int option);
    private final native boolean _isKeySet(long handle, int option);

    private final native void _setIntOption(long handle, int option, int value);
    private final native void _setLongOption(long handle, int option, long value);
    private final native void _setFloatOption(long handle, int option, float value);
    private final native void _setStringOption(long handle, int option, String value);
    private final native void _setJsonOption(long handle, int option, JSONObject value);
    private final native void _resetOptions(long handle, Map map);

    private final native float _getFloatOption(long handle, int option, float def);
    private final native int _getIntOption(long handle, int option, int def);
    private final native String _getStringOption(long handle, int option);
    private final native long _getLongOption(long handle, int option, long def);
}
