/*
 * Strategy that picks, from a list of candidate camera sizes, the sizes to use.
 */
package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

import java.util.List;

public interface SizeSelector {
    @NonNull
    List<CameraSize> select(@NonNull List<CameraSize> sizes);
}
