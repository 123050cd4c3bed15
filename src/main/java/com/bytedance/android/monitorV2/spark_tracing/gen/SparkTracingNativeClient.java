/*
 * Callback that init gives to native tracing; events arrive as an int code plus two strings, and
 * property changes as three strings.
 */
package com.bytedance.android.monitorV2.spark_tracing.gen;

import androidx.annotation.NonNull;

public interface SparkTracingNativeClient {
    void onEvent(int i, @NonNull String str, @NonNull String str2);

    void onPropertyChanged(@NonNull String str, @NonNull String str2, @NonNull String str3);
}
