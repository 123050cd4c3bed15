/*
 * Value object wrapping one low-brightness flag, with equality and hashing based only on that
 * flag.
 */
package com.ss.android.business.takephoto.engine;

import org.jetbrains.annotations.NotNull;

public final class CameraLightState {
    public final boolean isLowBrightness;

    public CameraLightState(boolean isLowBrightness) {
        this.isLowBrightness = isLowBrightness;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CameraLightState) && this.isLowBrightness == ((CameraLightState) obj).isLowBrightness;
    }

    /**
     * Returns 1 for true and 0 for false, so equal states hash equally.
     */
    public int hashCode() {
        boolean z = this.isLowBrightness;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @NotNull
    public String toString() {
        return "CameraLightState(isLowBrightness=" + this.isLowBrightness + ')';
    }
}
