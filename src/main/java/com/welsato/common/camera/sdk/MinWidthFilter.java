/*
 * Size filter that accepts a size whose width is at least minWidth, inclusive; a width of 1280
 * passes a minimum of 1280.
 */
package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

public final class MinWidthFilter implements SizeFilter {
    public final int minWidth;

    @Override
    public final boolean accept(@NonNull CameraSize size) {
        return size.width >= minWidth;
    }

    public MinWidthFilter(int minWidth) {
        this.minWidth = minWidth;
    }
}
