/*
 * Draws one diagram text element by forwarding it to drawTextBlock with a fixed set of text tools:
 * the measurer, the density and font scale taken from one Density, a font-family resolver, and
 * monospace plus optional CJK, math and symbol families.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import com.evritia.gcmpmermaid.core.DiagramElement

/**
 * The nullable families are passed on as they are, and the same instance can serve as any
 * (DrawScope, DiagramElement) callback.
 */
internal class MermaidSceneCanvasTextDrawer(
    private val textMeasurer: TextMeasurer,
    private val density: Density,
    private val effectiveFontFamilyResolver: FontFamilyResolver,
    private val monospaceFontFamily: FontFamily,
    private val cjkFontFamily: FontFamily?,
    private val mathFontFamily: FontFamily?,
    private val symbolFontFamily: FontFamily?,
) : (DrawScope, DiagramElement) -> Unit {
    override fun invoke(
        drawScope: DrawScope,
        item: DiagramElement,
    ) = drawScope.drawTextBlock(
        item,
        textMeasurer,
        density.density,
        density.fontScale,
        effectiveFontFamilyResolver,
        monospaceFontFamily,
        cjkFontFamily,
        mathFontFamily,
        symbolFontFamily,
    )
}
