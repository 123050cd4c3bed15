package com.welsato.common.camera.sdk.option;

/**
 * Part of the camera device stand-in: the touch gestures a gesture layout reports to the camera.
 */
public enum Gesture {
    /** A single tap, which focuses the camera on the tapped point. */
    TAP,
    /** A long press. */
    LONG_TAP
}
