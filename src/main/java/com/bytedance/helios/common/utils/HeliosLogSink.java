/*
 * Log destination with an eager variant that takes a ready message and a lazy variant that takes a
 * Kotlin Function0 producing it.
 */
package com.bytedance.helios.common.utils;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface HeliosLogSink {

    void log(@NotNull String tag, Throwable th, int type, String message);

    void logLazy(@NotNull String tag, Function0<String> message, int type, Throwable th);

}
