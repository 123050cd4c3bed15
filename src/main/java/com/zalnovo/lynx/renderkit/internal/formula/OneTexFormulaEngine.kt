/*
 * Turns a formula request into a OneTex-backed artifact. It checks that width, height and font
 * size are finite and positive, confirms that the OneTex engine is initialized, converts the
 * request into a LaTeXParam, builds an icon and wraps it. Each rejection detected here comes back
 * as a RenderResult.Failure whose ErrorReport carries a stage and a code. Input problems are
 * reported with stage input, and engine problems with stage dependency.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import com.edu.onetex.latex.LaTeXEngine
import com.edu.onetex.latex.LaTeXParam
import com.edu.onetex.latex.graphic.FontStyle
import com.edu.onetex.latex.icon.LaTeXIconBuilder
import com.zalnovo.lynx.renderkit.ErrorReport
import com.zalnovo.lynx.renderkit.RenderResult
import com.edu.onetex.latex.Dimension
import trace.FormulaTrace

/**
 * Formula engine backed by the OneTex renderer.
 */
internal object OneTexFormulaEngine : FormulaEngine {
    override fun build(request: FormulaRequest): RenderResult<FormulaArtifact, ErrorReport> {
        return FormulaTrace.runIo("formula", "build", "dependency") {
            if (
                !request.width.isFinitePositive() ||
                !request.height.isFinitePositive() ||
                !request.fontSize.isFinitePositive()
            ) {
                return@runIo RenderResult.Failure(
                    ErrorReport(
                        "formula",
                        operation = "validate",
                        stage = "input",
                        code = "invalid-size",
                        message = "Formula dimensions must be finite and positive.",
                    ),
                )
            }
            // Runs after input validation, so a bad size is reported as invalid-size even when the
            // engine is not initialized.
            if (!LaTeXEngine.isInitialized()) {
                return@runIo RenderResult.Failure(
                    ErrorReport(
                        "formula",
                        operation = "build",
                        stage = "dependency",
                        code = "engine-uninitialized",
                        message = "OneTex is not initialized.",
                    ),
                )
            }

            // The conversion is traced as its own step. Its error is rewrapped in a new Failure so
            // the result type becomes FormulaArtifact rather than LaTeXParam.
            when (val parameter = FormulaTrace.runIo("formula", "parameter", "dependency") { request.toLaTeXParam() }) {
                is RenderResult.Failure -> RenderResult.Failure(parameter.error)
                is RenderResult.Success -> {
                    // A null icon from the builder ends the build with code build-failed.
                    val icon = LaTeXIconBuilder(parameter.value).build()
                        ?: return@runIo RenderResult.Failure(
                            ErrorReport(
                                "formula",
                                operation = "build",
                                stage = "dependency",
                                code = "build-failed",
                                message = "OneTex did not return a formula icon.",
                            ),
                        )
                    // Uses the same build-failed code as the null case, so only the message tells
                    // the two apart.
                    if (icon.width <= 0 || icon.height <= 0) {
                        return@runIo RenderResult.Failure(
                            ErrorReport(
                                "formula",
                                operation = "build",
                                stage = "dependency",
                                code = "build-failed",
                                message = "OneTex returned an invalid formula size.",
                            ),
                        )
                    }
                    RenderResult.Success(OneTexFormulaArtifact(icon))
                }
            }
        }
    }

    /**
     * Repeats the size check from build, so this conversion returns the same invalid-size report
     * when it is called on its own.
     */
    private fun FormulaRequest.toLaTeXParam(): RenderResult<LaTeXParam, ErrorReport> {
        if (
            !width.isFinitePositive() ||
            !height.isFinitePositive() ||
            !fontSize.isFinitePositive()
        ) {
            return RenderResult.Failure(
                ErrorReport(
                    "formula",
                    operation = "validate",
                    stage = "input",
                    code = "invalid-size",
                    message = "Formula dimensions must be finite and positive.",
                ),
            )
        }

        // Width is raised to at least 1, so 0.4 becomes 1. Unless exactHeight is set, height is
        // raised to at least 8, so 5 becomes 8; with exactHeight, 5 stays 5. Bold picks the Bold
        // font style value, and everything else picks Regular.
        return RenderResult.Success(LaTeXParam(
            latex = latex,
            width = Dimension(width.coerceAtLeast(1f), 0),
            height = Dimension(
                if (exactHeight) height else height.coerceAtLeast(8f),
                1,
            ),
            fontSize = fontSize,
            fontStyle = if (bold) FontStyle.Bold.value else FontStyle.Regular.value,
            fontWeight = "",
            color = color,
            backgroundColor = backgroundColor,
            enablePhysicsFormula = enablePhysicsFormula,
            enableRollbackAnalyse = enableRollbackAnalysis,
        ))
    }

    /**
     * NaN, both infinities, zero and negative values all fail this check.
     */
    private fun Float.isFinitePositive(): Boolean = isFinite() && this > 0f
}
