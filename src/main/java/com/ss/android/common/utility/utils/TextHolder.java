/*
 * Mutable holder for one string, initialised to the empty string.
 */
package com.ss.android.common.utility.utils;

import org.jetbrains.annotations.NotNull;

public final class TextHolder {
    @NotNull
    public String text = "";
}
