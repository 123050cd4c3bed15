/*
 * Immutable value holding four camera booleans. It has field-by-field equality, a matching hash
 * and a copy helper that replaces only the fields selected by a bit mask.
 */
package com.ss.android.business.takephoto;

import org.jetbrains.annotations.NotNull;

public final class CameraFlags {
    public final boolean hasAuthorized;
    public final boolean isLowBrightness;
    public final boolean supportFlash;
    public final boolean cameraFlashIsOn;

    public CameraFlags(boolean hasAuthorized, boolean isLowBrightness, boolean supportFlash, boolean cameraFlashIsOn) {
        this.hasAuthorized = hasAuthorized;
        this.isLowBrightness = isLowBrightness;
        this.supportFlash = supportFlash;
        this.cameraFlashIsOn = cameraFlashIsOn;
    }

    // Each set bit in mask keeps the matching value of state instead of the given one.
    public static CameraFlags copy$default(CameraFlags state, boolean hasAuthorized, boolean isLowBrightness, boolean supportFlash, boolean cameraFlashIsOn, int mask) {
        // Example: mask 5 sets bits 1 and 4, so the copy keeps state's hasAuthorized and
        // supportFlash and takes the given isLowBrightness and cameraFlashIsOn. Mask 0 takes all
        // four given values.
        if ((mask & 1) != 0) {
            hasAuthorized = state.hasAuthorized;
        }
        if ((mask & 2) != 0) {
            isLowBrightness = state.isLowBrightness;
        }
        if ((mask & 4) != 0) {
            supportFlash = state.supportFlash;
        }
        if ((mask & 8) != 0) {
            cameraFlashIsOn = state.cameraFlashIsOn;
        }
        return new CameraFlags(hasAuthorized, isLowBrightness, supportFlash, cameraFlashIsOn);
    }

    /**
     * All four flags must match. Any other type, including null, gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraFlags)) {
            return false;
        }
        CameraFlags cameraFlags = (CameraFlags) obj;
        if (this.hasAuthorized != cameraFlags.hasAuthorized || this.isLowBrightness != cameraFlags.isLowBrightness || this.supportFlash != cameraFlags.supportFlash || this.cameraFlashIsOn != cameraFlags.cameraFlashIsOn) {
            return false;
        }
        return true;
    }

    /**
     * Each flag is folded in as 0 or 1 with multiplier 31, so equal objects hash equally. Example:
     * true, false, true, true gives ((31+0)*31+1)*31+1 = 29823.
     */
    public int hashCode() {
        int i = (this.hasAuthorized ? 1 : 0) * 31;
        int i1 = (i + (this.isLowBrightness ? 1 : 0)) * 31;
        int i2 = (i1 + (this.supportFlash ? 1 : 0)) * 31;
        return i2 + (this.cameraFlashIsOn ? 1 : 0);
    }

    @NotNull
    public String toString() {
        // The output starts with the literal prefix CameraState, not the class name.
        return "CameraState(hasAuthorized=" + this.hasAuthorized + ", isLowBrightness=" + this.isLowBrightness + ", supportFlash=" + this.supportFlash + ", cameraFlashIsOn=" + this.cameraFlashIsOn + ')';
    }
}
