/*
 * Ignores the source dimensions and always returns 300 by 300. ScaledSizeCalculator uses it as its
 * fallback.
 */
package com.example.photopicker.util;

import android.util.Size;

import org.jetbrains.annotations.NotNull;

public final class FixedSizeCalculator implements SizeCalculator {
    public final int height;
    public final int width;

    public FixedSizeCalculator() {
        this.width = 300;
        this.height = 300;
    }

    @Override // com.example.photopicker.util.SizeCalculator
    @NotNull
    public Size calculateSize(int i, int i2) {
        return new Size(this.width, this.height);
    }
}
