/*
 * Defines the tracing operations the monitor can call. Contexts are addressed by string IDs and
 * can be created, deleted, linked and kept alive, and their properties and timestamps can be read
 * or recorded under record and save policies. It also evaluates expressions, reports the SDK
 * version and fetches native configuration into an event sink. Implementations decide how the
 * string arguments are interpreted.
 */
package com.bytedance.android.monitorV2.spark_tracing;

import com.bytedance.android.monitorV2.NativeEventHub.NativeEventSink;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface SparkTracingBridge {
    void delete(@NotNull String str);

    String compute(@NotNull String str, @NotNull String str2);

    String computeExpr(@NotNull String str, @NotNull String str2);

    SparkTraceSpan createContext(String str, @NotNull String str2);

    String[] getChildIds(@NotNull String str);

    Map<String, Object> getProperties(@NotNull String str);

    Object getProperty(@NotNull String str, @NotNull String str2, boolean z);

    String getSdkVersion() throws JSONException;

    /**
     * Both this and getSdkVersion declare JSONException, so callers must handle malformed
     * configuration or version data.
     */
    void fetchConfig(@NotNull NativeConfigImpl nativeConfigImpl, @NotNull NativeEventSink nativeEventSink) throws JSONException;

    void invokeMethod(@NotNull SparkTracing.MethodCall methodCall, @NotNull Object[] objArr);

    void recordProperties(@NotNull String str, @NotNull Map<?, ?> map, @NotNull SparkTracing.RecordPolicy recordPolicy, @NotNull SparkTracing.SavePolicy savePolicy);

    void recordTimestamp(@NotNull String str, long j, boolean z, boolean z2);

    void setAlive(@NotNull String str, boolean z);

    void setProperty(@NotNull String str, @NotNull String str2, Object obj, @NotNull SparkTracing.RecordPolicy recordPolicy, @NotNull SparkTracing.SavePolicy savePolicy);

    boolean shouldRecord(@NotNull String str, @NotNull SparkTracing.RecordPolicy recordPolicy);

    void updateLink(@NotNull String str, @NotNull String str2, @NotNull SparkTracing.LinkOp op);
}
