/*
 * Records page dimensions, a sampling cell size and a list of colored rectangles, each stored as
 * width, height, left, top and color.
 */
package com.bytedance.android.monitorV2.lynx.impl.blank;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class BlankPageGrid {
    public final int cellSize;
    public final int height;
    @NotNull
    public final ArrayList<Integer[]> rects;
    public final int width;

    public BlankPageGrid(int width2, int height2) {
        // One hundredth of the longer side, truncated, with a minimum of 1; for example 1080x2340
        // gives 23, and 50x80 gives 0.8, which truncates to 0 and becomes 1.
        int cellSize2 = Math.max(1, (int) (((float) Math.max(width2, height2)) / 100.0f));
        this.width = width2;
        this.height = height2;
        this.cellSize = cellSize2;
        this.rects = new ArrayList<>();
    }

    public final void addRect(int width2, int height2, int left, int top, int color) {
        // Rectangles with color 0 are not stored.
        if (color != 0) {
            this.rects.add(new Integer[]{Integer.valueOf(width2), Integer.valueOf(height2), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(color)});
        }
    }
}
