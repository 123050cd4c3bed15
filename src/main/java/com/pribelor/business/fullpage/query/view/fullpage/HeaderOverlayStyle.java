/*
 * Immutable value holding the fixed header overlay paint settings: five ARGB colour ints for the
 * strokes, scrim, highlight and bubble, plus stroke widths, corner radius, bubble size and bubble
 * text size. Both constructors build identical values, and equals, hashCode and toString cover all
 * eleven fields.
 */
package com.pribelor.business.fullpage.query.view.fullpage;

import android.graphics.Color;

import org.jetbrains.annotations.NotNull;

public final class HeaderOverlayStyle {
    /**
     * Colours are packed ARGB ints as produced by android.graphics.Color, with alpha in the top
     * byte.
     */
    public final int selectedStrokeColor;
    public final int unselectedStrokeColor;
    public final int imageScrimColor;
    public final int selectedHighlightColor;
    public final int bubbleColor;
    public final float selectedStrokeWidthDp;
    public final float unselectedStrokeWidthDp;
    public final float boxCornerRadiusDp;
    public final float bubbleWidthDp;
    public final float bubbleHeightDp;
    public final float bubbleTextSizeSp;

    /**
     * Delegates with 0, which the int constructor ignores.
     */
    public HeaderOverlayStyle() {
        this(0);
    }

    // 参数未使用，各字段均取固定默认值
    public HeaderOverlayStyle(int mask) {
        super();
        // Alpha 153 of 255 is 60% opacity over full white.
        int unselectedStroke = Color.argb(153, 255, 255, 255);
        // Alpha 77 of 255 is about 30% opacity, with the same RGB as the highlight below.
        int imageScrim = Color.argb(77, 31, 35, 43);
        // Same RGB as the scrim but at alpha 51, which is 20% opacity, so the highlight is less
        // opaque than the scrim.
        int selectedHighlight = Color.argb(51, 31, 35, 43);
        // Color.parseColor reads a #RRGGBB string as fully opaque and throws
        // IllegalArgumentException on a malformed one; this literal is parsed again on every
        // construction.
        int bubble = Color.parseColor("#25272D");
        // -1 is the ARGB int 0xFFFFFFFF, fully opaque white.
        this.selectedStrokeColor = -1;
        this.unselectedStrokeColor = unselectedStroke;
        this.imageScrimColor = imageScrim;
        this.selectedHighlightColor = selectedHighlight;
        this.bubbleColor = bubble;
        // Selected and unselected strokes share width 1.0, so the two stroke styles differ only in
        // colour, not in width.
        this.selectedStrokeWidthDp = 1.0F;
        this.unselectedStrokeWidthDp = 1.0F;
        this.boxCornerRadiusDp = 6.0F;
        this.bubbleWidthDp = 24.0F;
        this.bubbleHeightDp = 27.0F;
        this.bubbleTextSizeSp = 14.0F;
    }

    @Override
    @NotNull
    public final String toString() {
        return "HeaderOverlayStyle(selectedStrokeColor=" + this.selectedStrokeColor + ", unselectedStrokeColor=" + this.unselectedStrokeColor + ", imageScrimColor=" + this.imageScrimColor + ", selectedHighlightColor=" + this.selectedHighlightColor + ", bubbleColor=" + this.bubbleColor + ", selectedStrokeWidthDp=" + this.selectedStrokeWidthDp + ", unselectedStrokeWidthDp=" + this.unselectedStrokeWidthDp + ", boxCornerRadiusDp=" + this.boxCornerRadiusDp + ", bubbleWidthDp=" + this.bubbleWidthDp + ", bubbleHeightDp=" + this.bubbleHeightDp + ", bubbleTextSizeSp=" + this.bubbleTextSizeSp + ")";
    }

    /**
     * Folds the five int fields, then the six float fields, as result * 31 + next, in the same
     * order equals checks them.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.selectedStrokeColor);
        result = result * 31 + Integer.hashCode(this.unselectedStrokeColor);
        result = result * 31 + Integer.hashCode(this.imageScrimColor);
        result = result * 31 + Integer.hashCode(this.selectedHighlightColor);
        result = result * 31 + Integer.hashCode(this.bubbleColor);
        result = result * 31 + Float.hashCode(this.selectedStrokeWidthDp);
        result = result * 31 + Float.hashCode(this.unselectedStrokeWidthDp);
        result = result * 31 + Float.hashCode(this.boxCornerRadiusDp);
        result = result * 31 + Float.hashCode(this.bubbleWidthDp);
        result = result * 31 + Float.hashCode(this.bubbleHeightDp);
        return result * 31 + Float.hashCode(this.bubbleTextSizeSp);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HeaderOverlayStyle)) {
            return false;
        } else {
            HeaderOverlayStyle other = (HeaderOverlayStyle) o;
            // Colour ints are compared with != because ints have no NaN or signed zero.
            if (this.selectedStrokeColor != other.selectedStrokeColor) {
                return false;
            } else if (this.unselectedStrokeColor != other.unselectedStrokeColor) {
                return false;
            } else if (this.imageScrimColor != other.imageScrimColor) {
                return false;
            } else if (this.selectedHighlightColor != other.selectedHighlightColor) {
                return false;
            } else if (this.bubbleColor != other.bubbleColor) {
                return false;
            } else if (Float.compare(this.selectedStrokeWidthDp, other.selectedStrokeWidthDp) != 0) {
                return false;
            } else if (Float.compare(this.unselectedStrokeWidthDp, other.unselectedStrokeWidthDp) != 0) {
                return false;
            } else if (Float.compare(this.boxCornerRadiusDp, other.boxCornerRadiusDp) != 0) {
                return false;
            } else if (Float.compare(this.bubbleWidthDp, other.bubbleWidthDp) != 0) {
                return false;
            } else if (Float.compare(this.bubbleHeightDp, other.bubbleHeightDp) != 0) {
                return false;
            } else {
                return Float.compare(this.bubbleTextSizeSp, other.bubbleTextSizeSp) == 0;
            }
        }
    }
}
