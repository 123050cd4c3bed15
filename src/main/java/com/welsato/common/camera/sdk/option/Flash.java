package com.welsato.common.camera.sdk.option;

/**
 * Part of the camera device stand-in: the flash modes the camera pages switch between.
 */
public enum Flash implements CaptureOption {
    /** The flash stays off. */
    OFF,
    /** The flash stays lit as a torch while the preview runs. */
    TORCH
}
