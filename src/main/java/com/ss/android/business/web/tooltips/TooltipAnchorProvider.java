package com.ss.android.business.web.tooltips;

import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the non-null rectangle a tooltip is anchored to.
 */
public interface TooltipAnchorProvider {

    @NotNull
    Rect getAnchorRect();
}
