/*
 * Fetches the host's SVG font bytes inside FormulaTrace.runIo. With no source adapter it returns
 * Success(null), and it passes an adapter failure through unchanged. It rejects data over 16 MiB
 * or empty data, and otherwise returns a copy of the bytes.
 */
package com.zalnovo.lynx.renderkit.internal.svg

import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.HostServices
import com.zalnovo.lynx.renderkit.RenderResult
import trace.FormulaTrace

/** Loads and validates the SVG font data supplied by the host. */
object SvgFontDataResolver {
    fun load(services: HostServices): RenderResult<ByteArray?, ErrorReport> =
        FormulaTrace.runIo("svg", "loadFont", "host") {
            val adapter = services.sourceAdapters
                ?: return@runIo RenderResult.Success(null)
            when (val loaded = adapter.task.svgFontData) {
                is RenderResult.Failure -> loaded
                is RenderResult.Success -> when {
                    // The size check runs first, so 16,777,217 bytes fails with svg-font-budget,
                    // while exactly 16,777,216 bytes passes on to the empty check.
                    loaded.value.size > 16_777_216 -> RenderResult.Failure(
                        ErrorReport("svg", "loadFont", "host", "svg-font-budget", "SVG font exceeds the 16 MiB budget."),
                    )
                    loaded.value.isEmpty() -> RenderResult.Failure(ErrorReport("svg", "loadFont", "host", "svg-font-empty", "SVG font provider returned empty data."))
                    else -> RenderResult.Success(loaded.value.copyOf())
                }
            }
        }
}
