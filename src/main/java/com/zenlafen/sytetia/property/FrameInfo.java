/*
 * Has no state and only overrides toString, which always reports frames 0.0->0.0, null start and
 * end values, and every progress figure as 0.00.
 */
package com.zenlafen.sytetia.property;

/**
 * AnimaX帧信息类
 * 
 * toString输出固定的默认帧范围、起止值和进度
 */
public final class FrameInfo {
    @Override
    public final String toString() {
        return "SyteTiaFrameInfo{frames=" + (0.0F) + "->" + (0.0F) + ", startValue=" + null + ", endValue=" + (null) + ", progress=[linear=" + String.format("%.2f", 0.0F) + ", interpolated=" + String.format("%.2f", 0.0F) + ", overall=" + String.format("%.2f", 0.0F) + "]}";
    }
}
