/*
 * Turns a source width and height into a target Size.
 */
package com.example.photopicker.util;

import android.util.Size;

import org.jetbrains.annotations.NotNull;

public interface SizeCalculator {
    @NotNull
    Size calculateSize(int i, int i2);
}
