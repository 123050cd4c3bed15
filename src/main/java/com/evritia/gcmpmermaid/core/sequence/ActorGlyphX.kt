/*
 * Multiplies an actor glyph x coordinate by glyphScale, with no offset added.
 */
package com.evritia.gcmpmermaid.core.sequence

// 将参与者字形绘制时的水平坐标按缩放系数缩放。
private class ActorGlyphX(private val glyphScale: Float) : (Float) -> Float {
    override fun invoke(value: Float): Float = value * glyphScale
}
