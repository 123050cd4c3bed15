/*
 * Static helpers in Kotlin extension form: a null Boolean becomes false, and a boolean becomes the
 * one-character string "1" or "0".
 */
package com.ss.android.common.utility.extension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanExtensionsKt {

    // Helper function to convert a boolean? to a boolean
    public static boolean toBooleanOrFalse(@Nullable Boolean $this$toBooleanOrFalse) {
        return $this$toBooleanOrFalse != null ? $this$toBooleanOrFalse.booleanValue() : false;
    }

    @NotNull
    public static final String toBitString(boolean $this$toBitString) {
        return $this$toBitString ? "1" : "0";
    }
}
