package com.ss.common.ehiphoto;

import org.jetbrains.annotations.NotNull;

/**
 * Landmark points as a flat float array, plus a message string.
 */
public interface PhotoLandmarks {
    @NotNull
    float[] getPoints();

    @NotNull
    String getMsg();
}
