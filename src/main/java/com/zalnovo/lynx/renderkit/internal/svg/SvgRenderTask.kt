package com.zalnovo.lynx.renderkit.internal.svg

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalnovo.lynx.renderkit.RenderResult
import io.github.pelrivex.renderkit.resvg.RenderKitResvg
import java.util.concurrent.atomic.AtomicBoolean
import trace.FormulaTrace

/**
 * Renders one SVG source off the main thread and hands the bitmap to its element on the main
 * thread. A result is taken from the page's cache when there is one; a render for a source or size
 * that changed meanwhile is dropped, and a cancelled one makes the element schedule again.
 */
internal class SvgRenderTask(
    private val cancelled: AtomicBoolean,
    private val ui: RenderKitSvgUI,
    private val source: ByteArray,
    private val width: Int,
    private val height: Int,
    private val compatibleBase: String?,
    private val baseBitmap: Bitmap?,
    private val expectedUndecoded: Long,
    private val expectedVersion: Int,
) : Runnable {
    override fun run() {
        val key = SvgImageReuse.buildKey(source, width, height, null)
        val result = when {
            cancelled.get() -> null
            // The same source already drawn at this size needs no new render.
            baseBitmap != null && compatibleBase == String(source, Charsets.UTF_8) -> RenderResult.Success(baseBitmap)
            else -> SvgImageReuse.getBitmap(ui.mContext, key)?.let { RenderResult.Success(it) }
                ?: when (val font = SvgFontDataResolver.load(ui.services)) {
                    is RenderResult.Failure -> font
                    is RenderResult.Success -> FormulaTrace.run("svg", "render", "sdk") {
                        val pixels = RenderKitResvg.render(source, font.value, width, height)
                            ?: throw IllegalStateException("SVG renderer returned no pixels.")
                        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                    }
                }
        }
        RenderKitSvgUI.mainHandler.post { deliver(key, result) }
    }

    private fun deliver(key: String, result: RenderResult<Bitmap, com.zalnovo.lynx.renderkit.ErrorReport>?) {
        ui.rendering = false
        if (ui.destroyed || ui.version != expectedVersion) return
        when {
            result == null || cancelled.get() -> ui.scheduleRender()
            result is RenderResult.Success -> {
                SvgImageReuse.putBitmap(ui.mContext, key, result.value, expectedUndecoded)
                ui.cachedBitmap = result.value
                ui.renderedSource = ui.source
                ((ui.mView as FrameLayout).getChildAt(0) as ImageView).setImageBitmap(result.value)
                // A prop set while rendering asked for another pass.
                if (ui.pendingRedraw) ui.scheduleRender()
            }
            result is RenderResult.Failure -> ui.showRenderError(6, result.error.message, "render", result.error)
        }
    }
}
