/*
 * Maps glyph y coordinates onto the drawing, keeping the bottom anchored while scaling.
 */
package com.evritia.gcmpmermaid.core.sequence

// 将参与者字形绘制时的垂直坐标以底部为基准进行缩放。
// 参与者字形原始坐标以 y=60 为参考。
private class ActorGlyphY(
    private val glyphBottom: Float,
    private val glyphScale: Float,
) : (Float) -> Float {
    /**
     * Example: with glyphBottom 100 and scale 0.5, y 60 maps to 100 and y 20 to 80.
     */
    override fun invoke(value: Float): Float = glyphBottom - (60f - value) * glyphScale
}
