/*
 * Text view that keeps normal, pressed and disabled text colors in fields and turns them into a
 * ColorStateList. The constructor (from XML attributes), setStateColors and setTextColor(int) each
 * store colors and then call applyStateColors. That method fills any unset (zero) pressed or
 * disabled color and installs the list.
 */
package com.ss.android.ui_standard.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import c1.w.b.e;

import com.ss.android.common.utility.context.BaseApplication;

import app.ui.standard.res.ColorResources;
import app.ui.standard.res.StyleableResources;

public final class PressTextView extends AppCompatTextView {

    public int normalColor = 0xff000000;
    /**
     * Zero means unset, so applyStateColors replaces 0 with a derived color, and a fully
     * transparent color passed explicitly is not kept.
     */
    public int pressedColor;
    public int disabledColor;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    public final void setStateColors(int normal, Integer pressed, Integer disabled) {
        normalColor = normal;
        // A null color becomes 0, to be derived from the normal color in applyStateColors.
        pressedColor = (pressed != null) ? pressed : 0;
        disabledColor = (disabled != null) ? disabled : 0;
        applyStateColors();
    }

    // Bit 2 of the mask leaves the pressed color unset, bit 4 the disabled color.
    public static void setStateColorsWithDefaults(PressTextView view, int normal, Integer pressed, Integer disabled, int mask) {
        view.setStateColors(normal, (mask & 2) != 0 ? null : pressed, (mask & 4) != 0 ? null : disabled);
    }

    public PressTextView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PressTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableResources.PressTextView);
            // The field's current value (0 here) is the fallback, so a missing attribute leaves
            // the color unset.
            pressedColor = array.getColor(StyleableResources.PressTextView_textColorPressed, pressedColor);
            disabledColor = array.getColor(StyleableResources.PressTextView_textColorDisable, disabledColor);
            array.recycle();
        }
        ColorStateList textColors = getTextColors();
        // The normal color comes from the default of the text colors already resolved by the
        // superclass.
        normalColor = textColors.getDefaultColor();
        applyStateColors();
    }

    public PressTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, e marker) {
        // Bit 2 replaces the attributes with null and bit 4 the style with 0, so mask 6 yields
        // (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void setTextColor(int color) {
        normalColor = color;
        // Both state colors are cleared so they are derived again from the new color;
        // applyStateColors calls the ColorStateList overload, so this method is not re-entered.
        pressedColor = 0;
        disabledColor = 0;
        applyStateColors();
    }

    public final void applyStateColors() {
        // Without an explicit pressed color, derive one from the known palette colors.
        if (pressedColor == 0) {
            // Matching is an exact ARGB comparison; for example, brand_color gets
            // brand_color_pressed, while any unlisted color becomes its own pressed color.
            if (normalColor == y0.i.f.a.a(BaseApplication.companion.getContext(), ColorResources.brand_color)) {
                pressedColor = y0.i.f.a.a(BaseApplication.companion.getContext(), ColorResources.brand_color_pressed);
            } else if (normalColor == y0.i.f.a.a(BaseApplication.companion.getContext(), ColorResources.text01) ||
                    normalColor == y0.i.f.a.a(BaseApplication.companion.getContext(), ColorResources.text02) ||
                    normalColor == y0.i.f.a.a(BaseApplication.companion.getContext(), ColorResources.text03) ||
                    normalColor == y0.i.f.a.a(BaseApplication.companion.getContext(), ColorResources.text04)) {
                pressedColor = y0.i.f.a.a(BaseApplication.companion.getContext(), ColorResources.gray_color_pressed);
            } else if (normalColor == y0.i.f.a.a(BaseApplication.companion.getContext(), ColorResources.white)) {
                pressedColor = y0.i.f.a.a(BaseApplication.companion.getContext(), ColorResources.white_color_pressed);
            } else {
                pressedColor = normalColor;
            }
        }
        if (disabledColor == 0) {
            disabledColor = normalColor;
        }
        int[] colors = new int[3];
        colors[0] = pressedColor;
        colors[1] = disabledColor;
        colors[2] = normalColor;
        // Specs are tried in order and the first match wins: pressed and enabled gives colors[0],
        // disabled gives colors[1] even while pressed, and the empty spec gives the normal color.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled},
                new int[0]}, colors);
        setTextColor(colorStateList);
    }
}
