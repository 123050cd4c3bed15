/*
 * Value object describing a preview frame by width, height and format, compared field by field.
 */
package com.ss.android.business.takephoto.engine;

import org.jetbrains.annotations.NotNull;

public final class CameraPreviewFrameInfo {
    public final int width;
    public final int height;
    public final int format;

    public CameraPreviewFrameInfo(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraPreviewFrameInfo)) {
            return false;
        }
        CameraPreviewFrameInfo cameraPreviewFrameInfo = (CameraPreviewFrameInfo) obj;
        return this.width == cameraPreviewFrameInfo.width && this.height == cameraPreviewFrameInfo.height && this.format == cameraPreviewFrameInfo.format;
    }

    public int hashCode() {
        // Example: width 1920, height 1080 and format 1 give (1920*31+1080)*31+1 = 1878601. Very
        // large values wrap silently in int arithmetic.
        return (Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height)) * 31 + Integer.hashCode(this.format);
    }

    @NotNull
    public String toString() {
        return "CameraPreviewFrameInfo(width=" + this.width + ", height=" + this.height + ", format=" + this.format + ')';
    }
}
