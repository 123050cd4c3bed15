package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.text.font.FontFamily

/** Picks the font family for a label; the renderer passes one to use its own fonts. */
fun interface FontFamilyResolver {
    fun resolve(text: String): FontFamily?
}

/** Supplies the image assets (icons) a diagram names; the diagram kinds laid out so far name none. */
interface MermaidAssetProvider

/** The formula rendering that an asset error belongs to. */
class FormulaTask(val id: String)

/**
 * The zoom and pan a pinch has put on the fitted scene: [scale] times the fit scale (1 = fitted),
 * the content moved by [offsetX], [offsetY] pixels from centred.
 */
internal data class Box(val scale: Float = 1f, val offsetX: Float = 0f, val offsetY: Float = 0f)
