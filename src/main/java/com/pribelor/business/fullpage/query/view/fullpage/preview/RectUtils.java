/*
 * Rectangle helpers that return a new RectF each time and leave their arguments unchanged.
 * clampRect passes its clamped edges through normalizeRect, while shiftIntoBounds keeps the rect's
 * size where it fits and does not normalize.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview;

import android.graphics.RectF;

import ranges.RangeUtils;

/**
 * 矩形数学工具:
 *  - [normalizeRect]  纠正 left>right / top>bottom 等退化矩形
 *  - [clampRect]      把一个矩形的各边卡进 bounds 内,容忍 rect 比 bounds 大的情况
 *  - [shiftIntoBounds] 尽量平移(不压缩)把 rect 拉进 bounds,某方向比 bounds 大时该方向直接取 bounds 的边
 * bounds 宽或高不大于 0 时返回 rect 的副本。全部纯函数。
 */
public final class RectUtils {

    public static final RectF normalizeRect(RectF rect) {
        return new RectF(
            Math.min(rect.left, rect.right),
            Math.min(rect.top, rect.bottom),
            Math.max(rect.left, rect.right),
            Math.max(rect.top, rect.bottom)
        );
    }

    public static final RectF clampRect(RectF rect, RectF bounds) {
        // Bounds with zero width or height, such as (0,0,0,100), skip clamping completely.
        if (bounds.width() <= 0f || bounds.height() <= 0f) {
            return new RectF(rect);
        }

        // Clamping keeps an inverted rect inverted, so it is normalized afterwards. For example,
        // rect (80,0,20,10) in bounds (0,0,100,100) clamps to the same values and normalizes to
        // (20,0,80,10).
        return normalizeRect(
            new RectF(
                RangeUtils.coerceIn(rect.left, bounds.left, bounds.right),
                RangeUtils.coerceIn(rect.top, bounds.top, bounds.bottom),
                RangeUtils.coerceIn(rect.right, bounds.left, bounds.right),
                RangeUtils.coerceIn(rect.bottom, bounds.top, bounds.bottom)
            )
        );
    }

    public static final RectF shiftIntoBounds(RectF rect, RectF bounds) {
        RectF result = new RectF(rect);
        if (bounds.width() <= 0f || bounds.height() <= 0f) {
            return result;
        }

        // Because of >=, a rect as wide as the bounds or wider snaps to them. For example, a rect
        // 120 wide in 0..100 becomes 0..100.
        if (result.width() >= bounds.width()) {
            result.left = bounds.left;
            result.right = bounds.right;
        } else {
            // The width here is smaller than the bounds' width, so only one of the two shifts can
            // apply. For example, 90..130 in 0..100 moves by -30 to 60..100.
            if (result.left < bounds.left) {
                result.offset(bounds.left - result.left, 0f);
            }
            if (result.right > bounds.right) {
                result.offset(bounds.right - result.right, 0f);
            }
        }

        // Follows the same rule as the horizontal pass, applied to top and bottom.
        if (result.height() >= bounds.height()) {
            result.top = bounds.top;
            result.bottom = bounds.bottom;
        } else {
            if (result.top < bounds.top) {
                result.offset(0f, bounds.top - result.top);
            }
            if (result.bottom > bounds.bottom) {
                result.offset(0f, bounds.bottom - result.bottom);
            }
        }

        return result;
    }
}
