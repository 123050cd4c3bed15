package com.base.android.decoration

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.business.account.decoration.GridSpaceItemDecoration

/**
 * Spaces a grid of [spanCount] columns: [horizontalSpacing] between columns (none at the sides),
 * [firstRowTop] above the first row, [rowSpacing] between rows, [lastRowBottom] below the last.
 * All in pixels.
 */
fun GridSpacingItemDecoration(
    spanCount: Int,
    horizontalSpacing: Int,
    firstRowTop: Int,
    rowSpacing: Int,
    lastRowBottom: Int
): RecyclerView.ItemDecoration =
    GridSpaceItemDecoration(spanCount, firstRowTop, lastRowBottom, 0, 0, horizontalSpacing, rowSpacing)
