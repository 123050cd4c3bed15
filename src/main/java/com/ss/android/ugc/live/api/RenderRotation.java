/*
 * Rendering rotations in 90-degree steps, from 0 to 270.
 */
package com.ss.android.ugc.live.api;

public enum RenderRotation {
    RenderRotation0,
    RenderRotation90,
    RenderRotation180,
    RenderRotation270
}
