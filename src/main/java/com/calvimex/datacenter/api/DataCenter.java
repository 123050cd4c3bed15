/*
 * Process-wide singleton wrapping one native data-center object identified by a long handle.
 * Construction loads the native library and calls _create once. While the handle is 0, every
 * handle-based method does nothing and getters return the caller's default. Public methods forward
 * typed key/value reads and writes, business events and listener registration to the matching
 * native method along with the handle. Most wrappers catch any Throwable and fall back.
 * addEventListener, setAppInfo, setFloatValue and setIntValue call native code without a catch, so
 * their errors reach the caller.
 */
package com.calvimex.datacenter.api;

import android.content.Context;

import com.calvimex.datacenter.common.DataCenterLibLoader;

public final class DataCenter {

    private final static String TAG = "DataCenter";
    /**
     * Eager static init: initializing this class loads the library and creates the native object.
     */
    private static final DataCenter mDataCenter = new DataCenter();

    /**
     * Set only in the constructor; a value of 0 disables all handle-based calls for the process's
     * lifetime.
     */
    private long mHandle;
    private Context mContext;
    /**
     * Only setIntValue with key 10000 changes it, and it is recorded even when the handle is 0.
     */
    private int mLogLevel = 3;

    private DataCenter() {
        DataCenterLibLoader.loadLibrary();
        mHandle = _create();
    }

    public static DataCenter getInstance() {
        return mDataCenter;
    }

    public void addEventListener(DataCenterEvent l) {
        if (mHandle == 0) {
            return;
        }
        _addEventListener(mHandle, l);
    }

    /**
     * The four overloads differ only in payload types; each maps to the native _businessEvent with
     * the same arguments, prefixed by the handle.
     */
    public void businessEvent(int event, int intValue) {
        if (mHandle == 0) {
            return;
        }
        try {
            _businessEvent(mHandle, event, intValue);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public void businessEvent(int event, int intValue, int int64Value) {
        if (mHandle == 0) {
            return;
        }
        try {
            _businessEvent(mHandle, event, intValue, int64Value);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public void businessEvent(int event, int intValue, String strValue) {
        if (mHandle == 0) {
            return;
        }
        try {
            _businessEvent(mHandle, event, intValue, strValue);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public void businessEvent(int event, String strValue) {
        if (mHandle == 0) {
            return;
        }
        try {
            _businessEvent(mHandle, event, strValue);
        } catch (Throwable t) {
            t.toString();
        }
    }

    /**
     * Unlike the other methods, this ignores mHandle and catches only UnsatisfiedLinkError,
     * returning 0 when the native method is not linked.
     */
    public long getFeatureHandle() {
        try {
            return _getFeatureHandle();
        } catch (UnsatisfiedLinkError e) {
            e.toString();
            return 0;
        }
    }

    /**
     * The default comes back when the handle is 0 or the native call throws; for example
     * getFloatValue(2001, 60f) with handle 0 returns 60f without calling native code.
     */
    public float getFloatValue(int key, float defaultVal) {
        if (mHandle == 0) {
            return defaultVal;
        }
        try {
            return _getFloatValue(mHandle, key, defaultVal);
        } catch (Throwable t) {
            t.toString();
        }
        return defaultVal;
    }

    /**
     * Same fallback rule as getFloatValue: getIntValue(1, 5) returns 5 when the handle is 0 or the
     * call throws.
     */
    public int getIntValue(int key, int defaultVal) {
        if (mHandle == 0) {
            return defaultVal;
        }
        try {
            return _getIntValue(mHandle, key, defaultVal);
        } catch (Throwable t) {
            t.toString();
        }
        return defaultVal;
    }

    public long getLongValue(int key, long defaultVal) {
        if (mHandle == 0) {
            return defaultVal;
        }
        try {
            return _getLongValue(mHandle, key, defaultVal);
        } catch (Throwable t) {
            t.toString();
        }
        return defaultVal;
    }

    /**
     * The default string is also forwarded to native code, which decides what to return when the
     * key is absent.
     */
    public String getStringValue(int key, String defaultVal) {
        if (mHandle == 0) {
            return defaultVal;
        }
        try {
            return _getStrValue(mHandle, key, defaultVal);
        } catch (Throwable t) {
            t.toString();
        }
        return defaultVal;
    }

    public void setAppInfo(String extra) {
        if (mHandle == 0) {
            return;
        }
        _setAppInfo(mHandle, extra);
    }

    /**
     * Synchronized on the singleton, but it only stores the context in a field.
     */
    public synchronized void setContext(final Context context) {
        mContext = context;
    }

    public void setFloatValue(int key, float value) {
        if (mHandle == 0) {
            return;
        }
        _setFloatValue(mHandle, key, value);
    }

    public void setIntValue(int key, int value) {
        // key 10000 carries the log level
        if (key == 10000) {
            mLogLevel = value;
        }

        // The log level is stored before this check, so it is kept even while native calls are
        // disabled.
        if (mHandle == 0) {
            return;
        }
        _setIntValue(mHandle, key, value);
    }

    public void setLongValue(int key, long value) {
        if (mHandle == 0) {
            return;
        }
        try {
            _setLongValue(mHandle, key, value);
        } catch (Throwable t) {
            t.toString();
        }
    }

    public void setStringValue(int key, String value) {
        if (mHandle == 0) {
            return;
        }
        try {
            _setStrValue(mHandle, key, value);
        } catch (Throwable t) {
            t.toString();
        }
    }

    /*
     * private native function
     * ----------------------------------------
     */

    private native void _addEventListener(long handle, DataCenterEvent e);

    private native void _businessEvent(long handle, int event, int intValue);

    private native void _businessEvent(long handle, int event, int intValue, int int64Value);

    private native void _businessEvent(long handle, int event, int intValue, String strValue);

    private native void _businessEvent(long handle, int event, String strValue);

    /**
     * _create and _getFeatureHandle take no handle; every other native method here receives
     * mHandle first.
     */
    private native long _create();

    private native long _getFeatureHandle();

    private native float _getFloatValue(long handle, int key, float defaultVal);

    private native int _getIntValue(long handle, int key, int defaultVal);

    private native long _getLongValue(long handle, int key, long defaultVal);

    private native String _getStrValue(long handle, int key, String defaultVal);

    private native void _setAppInfo(long handle, String extra);

    private native void _setFloatValue(long handle, int key, float value);

    private native void _setIntValue(long handle, int key, int value);

    private native void _setLongValue(long handle, int key, long value);

    private native void _setStrValue(long handle, int key, String value);
}
