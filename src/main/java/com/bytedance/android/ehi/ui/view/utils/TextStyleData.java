/*
 * Immutable value holding font size, font resource id, line height and letter spacing, with
 * equals, hashCode and toString built over all four fields.
 */
package com.bytedance.android.ehi.ui.view.utils;

import org.jetbrains.annotations.NotNull;

public final class TextStyleData {
    public final float fontSize;
    public final int fontResId;
    public final int lineHeight;
    public final float letterSpacing;

    public TextStyleData(float f, int fontResId, int i) {
        this.fontSize = f;
        this.fontResId = fontResId;
        this.lineHeight = i;
        // The only constructor fixes letterSpacing at 0, so two instances can differ only in the
        // other three fields.
        this.letterSpacing = 0.0F;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyleData)) {
            return false;
        }
        TextStyleData textStyleData = (TextStyleData) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.fontSize, textStyleData.fontSize) != 0 || this.fontResId != textStyleData.fontResId || this.lineHeight != textStyleData.lineHeight) {
            return false;
        }
        return Float.compare(this.letterSpacing, textStyleData.letterSpacing) == 0;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier chain in field order fontSize, fontResId, lineHeight, letterSpacing, so
        // equal instances hash equally.
        return Float.hashCode(this.letterSpacing) + ((Integer.hashCode(this.lineHeight) + ((Integer.hashCode(this.fontResId) + (Float.hashCode(this.fontSize) * 31)) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextStyleData(fontSize=");
        sb.append(this.fontSize);
        sb.append(", fontResId=");
        sb.append(this.fontResId);
        sb.append(", lineHeight=");
        sb.append(this.lineHeight);
        sb.append(", letterSpacing=");
        sb.append(this.letterSpacing);
        sb.append(')');
        return sb.toString();
    }
}
