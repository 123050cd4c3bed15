/*
 * Size filter that accepts a size whose height is at most maxHeight, inclusive, so a height of
 * 1080 passes a limit of 1080.
 */
package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

public final class MaxHeightFilter implements SizeFilter {
    public final int maxHeight;

    @Override
    public final boolean accept(@NonNull CameraSize size) {
        return size.height <= maxHeight;
    }

    public MaxHeightFilter(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
