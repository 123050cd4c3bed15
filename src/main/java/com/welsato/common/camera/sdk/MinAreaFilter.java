/*
 * Size filter that accepts a size whose pixel area reaches minArea, inclusive; 1280x720 = 921600
 * passes a minimum of 921600.
 */
package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

public final class MinAreaFilter implements SizeFilter {
    public final int minArea;

    @Override
    public final boolean accept(@NonNull CameraSize size) {
        return size.height * size.width >= minArea;
    }

    public MinAreaFilter(int minArea) {
        this.minArea = minArea;
    }
}
