/*
 * When invoked, paints a OneTex formula artifact's icon into a new ARGB_8888 bitmap of the given
 * pixel size and wraps it in an ArtifactDrawer inside a successful ParseResult. Each call makes a
 * fresh bitmap and first sets the icon's foreground from the request style. All reported sizes are
 * the pixel sizes divided by request.scale.
 */
package com.zalnovo.lynx.renderkit.internal.mermaid

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import com.edu.onetex.latex.graphic.Graphics2D
import com.zalnovo.lynx.renderkit.internal.formula.OneTexFormulaArtifact
import com.evritia.gcmpmermaid.compose.FormulaErrorKey
import com.evritia.gcmpmermaid.compose.MermaidDrawable
import com.evritia.gcmpmermaid.compose.MermaidFormulaResult
import com.evritia.gcmpmermaid.core.ParseResult

/**
 * Rasterizes a OneTex formula artifact into a Mermaid drawable.
 */
internal class RasterizeArtifactAction(
    private val width: Int,
    private val height: Int,
    private val artifact: OneTexFormulaArtifact,
    private val request: FormulaErrorKey,
    private val context: Context,
) : () -> ParseResult<MermaidDrawable, MermaidFormulaResult> {
    override fun invoke(): ParseResult<MermaidDrawable, MermaidFormulaResult> {
        // Android throws IllegalArgumentException when width or height is not positive, so callers
        // must pass positive pixel sizes.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        artifact.icon.setForeground(request.style.colorValue.toInt())
        // The icon is painted at origin 0,0 of the bitmap, through a Graphics2D built on the
        // bitmap's canvas.
        artifact.icon.paintIcon(Graphics2D(context, bitmapCanvas), 0, 0)
        // With 300x120 px at scale 3, the drawable is 100x40. The baseline is the artifact's
        // height minus its depth over the same scale, clamped to 0..height, so a depth above the
        // height yields 0. Blank speech text falls back to request.fallbackText.
        return ParseResult.Success(
            MermaidDrawable(
                width = width / request.scale,
                height = height / request.scale,
                baseline = ((artifact.height - artifact.depth) / request.scale).coerceIn(0f, height / request.scale),
                contentDescription = artifact.speechText.ifBlank { request.fallbackText },
                drawer = ArtifactDrawer(bitmap.asImageBitmap()),
            ),
        )
    }
}
