/*
 * Wraps a native tracing object that is known only by the handle in mNativeObj. Each instance
 * method passes that handle to a static native function, and most exchange data as strings, with
 * property maps passed as JSON text. A handle comes either from init, using a config and a client
 * for native callbacks, or from an existing pointer. delete frees it once and resets it to zero,
 * and finalize calls delete as a fallback.
 */
package com.bytedance.android.monitorV2.spark_tracing.gen;

import androidx.annotation.NonNull;

public final class SparkTracingNative {
    /**
     * Zero means no native object, because it was deleted or never created. Only delete checks for
     * zero, so no other method may be called after delete.
     */
    long mNativeObj;

    private static native String do_compute(long j, @NonNull String str, @NonNull String str2);

    private static native String do_computeExpr(long j, @NonNull String str, @NonNull String str2);

    private static native void do_delete(long j);

    @NonNull
    private static native String[] do_getChildIds(long j, @NonNull String str);

    private static native String do_getProperties(long j, @NonNull String str);

    private static native String do_getProperty(long j, @NonNull String str, @NonNull String str2, boolean z);

    private static native boolean do_isContextPropsExists(long j, @NonNull String str);

    private static native void do_newContextProps(long j, @NonNull String str, long j2, boolean z, boolean z2);

    private static native void do_setContextPropsAliveState(long j, @NonNull String str, boolean z);

    private static native Boolean do_setManifest(long j, @NonNull String str);

    private static native Boolean do_setProperties(long j, @NonNull String str, @NonNull String str2, long j2, long j3);

    private static native Boolean do_setProperty(long j, @NonNull String str, @NonNull String str2, @NonNull String str3, long j2, long j3);

    private static native String do_snapshot(long j);

    private static native void do_update(long j);

    private static native void do_updateLink(long j, @NonNull String str, @NonNull String str2, int i);

    /**
     * Creates the native object and returns its handle; the native side gets the client so it can
     * report events and property changes back to Java.
     */
    private static native long init(SparkTracingNativeConfig sparkTracingNativeConfig, SparkTracingNativeClient sparkTracingNativeClient);

    public static native void initLogger(boolean z);

    public final String compute(@NonNull String contextID, @NonNull String expr) {
        return do_compute(this.mNativeObj, contextID, expr);
    }

    public final String computeExpr(@NonNull String dslObj, @NonNull String obj) {
        return do_computeExpr(this.mNativeObj, dslObj, obj);
    }

    /**
     * Synchronized, and the handle is zeroed after freeing, so an explicit delete racing with
     * finalize or repeated delete calls free the native object only once.
     */
    public synchronized void delete() {
        if (this.mNativeObj != 0) {
            do_delete(this.mNativeObj);
            this.mNativeObj = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            delete();
        } finally {
            super.finalize();
        }
    }

    @NonNull
    public final String[] getChildIds(@NonNull String contextID) {
        return do_getChildIds(this.mNativeObj, contextID);
    }

    public final String getProperties(@NonNull String contextID) {
        return do_getProperties(this.mNativeObj, contextID);
    }

    public final String getProperty(@NonNull String contextID, @NonNull String key, boolean includeParents) {
        return do_getProperty(this.mNativeObj, contextID, key, includeParents);
    }

    public final boolean isContextPropsExists(@NonNull String contextID) {
        return do_isContextPropsExists(this.mNativeObj, contextID);
    }

    public final void newContextProps(@NonNull String contextID, long timestamp, boolean isLastest, boolean isRecordTimestamp) {
        do_newContextProps(this.mNativeObj, contextID, timestamp, isLastest, isRecordTimestamp);
    }

    public final void setContextPropsAliveState(@NonNull String contextID, boolean alive) {
        do_setContextPropsAliveState(this.mNativeObj, contextID, alive);
    }

    public final Boolean setManifest(@NonNull String json) {
        return do_setManifest(this.mNativeObj, json);
    }

    /**
     * The properties travel as one JSON string, and the record and save policies are passed as raw
     * longs.
     */
    public final Boolean setProperties(@NonNull String contextID, @NonNull String json, long recordPolicy, long savePolicy) {
        return do_setProperties(this.mNativeObj, contextID, json, recordPolicy, savePolicy);
    }

    public final Boolean setProperty(@NonNull String contextID, @NonNull String key, @NonNull String value, long recordPolicy, long savePolicy) {
        return do_setProperty(this.mNativeObj, contextID, key, value, recordPolicy, savePolicy);
    }

    public final String snapshot() {
        return do_snapshot(this.mNativeObj);
    }

    public final void update() {
        do_update(this.mNativeObj);
    }

    /**
     * The link operation arrives as a plain int code that the native side interprets.
     */
    public final void updateLink(@NonNull String child, @NonNull String parent, int op) {
        do_updateLink(this.mNativeObj, child, parent, op);
    }

    public SparkTracingNative(@NonNull SparkTracingNativeConfig native_config, @NonNull SparkTracingNativeClient native_client) {
        this.mNativeObj = init(native_config, native_client);
    }

    /**
     * Adopts a handle that already exists without calling init; the marker only selects this
     * overload. delete and finalize will free this pointer too, so it must not be freed elsewhere.
     */
    public SparkTracingNative(InternalPointerMarker marker, long ptr) {
        this.mNativeObj = ptr;
    }
}
