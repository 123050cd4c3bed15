/*
 * Supplies a non-null string key through its single key method.
 */
package com.bytedance.android.monitorV2.spark_tracing;

import org.jetbrains.annotations.NotNull;

public interface KeyProvider {
    @NotNull
    String key();
}
