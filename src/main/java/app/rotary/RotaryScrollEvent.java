package app.rotary;

import org.jetbrains.annotations.NotNull;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final int deviceId;

    /**
     * The argument order differs from the field order: uptime comes first, then vertical pixels,
     * horizontal pixels and device id.
     */
    public RotaryScrollEvent(long uptimeMillis, float verticalScrollPixels,
                              float horizontalScrollPixels, int deviceId) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEvent = o instanceof RotaryScrollEvent;
        boolean result = false;
        if (isEvent) {
            RotaryScrollEvent other = (RotaryScrollEvent)o;
            // The pixel values are compared with ==, so a NaN value never matches, even against
            // itself.
            boolean verticalPixelsEqual = other.verticalScrollPixels == this.verticalScrollPixels;
            boolean horizontalPixelsEqual = other.horizontalScrollPixels == this.horizontalScrollPixels;
            if (verticalPixelsEqual && horizontalPixelsEqual &&
                    other.uptimeMillis == this.uptimeMillis &&
                    other.deviceId == this.deviceId) {
                result = true;
            }
            return result;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier combination over the same four fields that equals
        // compares.
        int result = Float.hashCode(this.verticalScrollPixels);
        result = result * 31 + Float.hashCode(this.horizontalScrollPixels);
        result = result * 31 + Long.hashCode(this.uptimeMillis);
        result = result * 31 + Integer.hashCode(this.deviceId);
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        // The output format is fixed, so events with equal fields print identically.
        return "RotaryScrollEvent(verticalScrollPixels=" +
                this.verticalScrollPixels + ",horizontalScrollPixels=" +
                this.horizontalScrollPixels + ",uptimeMillis=" + this.uptimeMillis +
                ",deviceId=" + this.deviceId + ")";
    }
}
