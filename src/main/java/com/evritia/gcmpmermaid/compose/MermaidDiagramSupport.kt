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
