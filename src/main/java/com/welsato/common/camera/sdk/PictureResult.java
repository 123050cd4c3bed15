/*
 * Mutable holder for one captured picture's bytes along with its rotation, size, facing and
 * format.
 */
package com.welsato.common.camera.sdk;

import com.welsato.common.camera.sdk.option.Facing;

public final class PictureResult{
    public int rotation;
    public CameraSize size;
    public byte[] data;
    public Facing facing;
    public int format;
}
