package com.welsato.common.camera.sdk.option;

/**
 * Part of the camera device stand-in: the common type of the camera's capture options (the
 * facing and the flash), which the option enums implement.
 */
public interface CaptureOption {
}
