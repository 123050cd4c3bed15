/*
 * Holds a singleton instance and a static, settable log callback that takes a Boolean and two
 * Strings; the callback stays null until assigned.
 */
package com.ss.android.common.imageloader.image;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function3;

public final class ImageLoadConfig {
   @NotNull
   public static final ImageLoadConfig INSTANCE = new ImageLoadConfig();
   public static Function3<? super Boolean,? super String,? super String, Unit> logCallback;
}
