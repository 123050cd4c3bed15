/*
 * Immutable snapshot of scroll thumb geometry: four thumb edges, the track top and the track
 * travel as floats, plus the maximum scroll offset as an int. Equality checks the thumb edges
 * first, then the track values, then the offset, and returns false at the first mismatch. The hash
 * covers the same seven fields, so equal instances always hash alike.
 */
package com.pribelor.common.business.chatinput.view;

import org.jetbrains.annotations.NotNull;

public final class ChatInputScrollThumbMetrics {
    public final float thumbBottom;
    public final float thumbLeft;
    public final float thumbRight;
    public final float thumbTop;
    public final float trackTop;
    public final float trackTravel;
    public final int maxScrollOffset;

    /**
     * Parameters come left, top, right, bottom, track top, travel, max offset, unlike the field
     * declaration order; the six floats can be swapped without any compile error.
     */
    public ChatInputScrollThumbMetrics(
        float thumbLeft,
        float thumbTop,
        float thumbRight,
        float thumbBottom,
        float trackTop,
        float trackTravel,
        int maxScrollOffset
    ) {
        this.thumbLeft = thumbLeft;
        this.thumbTop = thumbTop;
        this.thumbRight = thumbRight;
        this.thumbBottom = thumbBottom;
        this.trackTop = trackTop;
        this.trackTravel = trackTravel;
        this.maxScrollOffset = maxScrollOffset;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChatInputScrollThumbMetrics)) {
            return false;
        }
        ChatInputScrollThumbMetrics other = (ChatInputScrollThumbMetrics) object;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f;
        // Float.hashCode draws the same lines, so equality and hashing stay consistent.
        if (Float.compare(this.thumbLeft, other.thumbLeft) != 0) {
            return false;
        }
        if (Float.compare(this.thumbTop, other.thumbTop) != 0) {
            return false;
        }
        if (Float.compare(this.thumbRight, other.thumbRight) != 0) {
            return false;
        }
        if (Float.compare(this.thumbBottom, other.thumbBottom) != 0) {
            return false;
        }
        if (Float.compare(this.trackTop, other.trackTop) != 0) {
            return false;
        }
        if (Float.compare(this.trackTravel, other.trackTravel) != 0) {
            return false;
        }
        return this.maxScrollOffset == other.maxScrollOffset;
    }

    @Override
    public final int hashCode() {
        // Fields are folded left to right: each running total is multiplied by 31 before the next
        // field's hash is added, and Float.hashCode works from the float's bit pattern.
        return (((((Float.hashCode(this.thumbLeft) * 31 + Float.hashCode(this.thumbTop)) * 31
            + Float.hashCode(this.thumbRight)) * 31
            + Float.hashCode(this.thumbBottom)) * 31
            + Float.hashCode(this.trackTop)) * 31
            + Float.hashCode(this.trackTravel)) * 31
            + Integer.hashCode(this.maxScrollOffset);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ChatInputScrollThumbMetrics(" +
            "thumbLeft=" + this.thumbLeft + ", " +
            "thumbTop=" + this.thumbTop + ", " +
            "thumbRight=" + this.thumbRight + ", " +
            "thumbBottom=" + this.thumbBottom + ", " +
            "trackTop=" + this.trackTop + ", " +
            "trackTravel=" + this.trackTravel + ", " +
            "maxScrollOffset=" + this.maxScrollOffset + ")";
    }
}
