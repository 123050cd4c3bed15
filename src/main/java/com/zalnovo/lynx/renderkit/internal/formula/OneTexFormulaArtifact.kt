/*
 * Wraps a built OneTex icon as a formula artifact, reading its size, depth and speech text once at
 * construction, and binds it into a view container. Binding works only when the container is a
 * RenderKitLatexView; any other ViewGroup yields a failure report and no view is touched.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import android.view.ViewGroup
import androidx.core.math.MathUtils
import com.edu.onetex.latex.icon.LaTeXIcon
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult
import kotlin.math.ceil
import trace.FormulaTrace

internal class OneTexFormulaArtifact(
    val icon: LaTeXIcon,
) : FormulaArtifact {
    override val width: Float = icon.width
    override val height: Float = icon.height
    /**
     * Clamped to 0..height, so a negative depth becomes 0 and a depth above the height becomes the
     * height.
     */
    override val depth: Float = MathUtils.clamp(icon.iconDepth, 0f, height)
    /**
     * A null speech text from the icon becomes an empty string.
     */
    override val speechText: String = icon.speechText.orEmpty()
    override val hasCustomViews: Boolean = icon.customViewList.isNotEmpty()

    override fun bind(container: ViewGroup): RenderResult<Unit, ErrorReport> {
        val view = container as? RenderKitLatexView ?: return RenderResult.Failure(
            ErrorReport(
                "formula",
                operation = "bind",
                stage = "sdk",
                message = "Formula container type does not match the artifact.",
            ),
        )

        return FormulaTrace.run("formula", "bind", "dependency") {
            view.artifactWidth = width
            val iconView = view.iconView
            // Rounded up, with a minimum of 1 pixel: a width of 0.3 gives 1, and 12.2 gives 13.
            iconView.iconWidth = ceil(width).toInt().coerceAtLeast(1)
            iconView.iconHeight = ceil(height).toInt().coerceAtLeast(1)
            iconView.bindTexIcon(icon)
        }
    }
}
