package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

/**
 * Tells whether a camera size may be used; the size filters' common type.
 */
public interface SizeFilter {
    boolean accept(@NonNull CameraSize size);
}
