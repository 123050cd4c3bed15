/*
 * Size filter that accepts a size whose width is at most maxWidth, inclusive, so a width of 1920
 * passes a limit of 1920.
 */
package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

public final class MaxWidthFilter implements SizeFilter {
    public final int maxWidth;

    @Override
    public final boolean accept(@NonNull CameraSize size) {
        return size.width <= maxWidth;
    }

    public MaxWidthFilter(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
