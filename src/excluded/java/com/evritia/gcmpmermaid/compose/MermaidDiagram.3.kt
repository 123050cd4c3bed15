package com.evritia.gcmpmermaid.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.AssetMetrics
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.MermaidConfig2
import com.evritia.gcmpmermaid.core.MermaidEngine
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.MermaidTheme
import com.evritia.gcmpmermaid.core.NodeInteraction
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.TextMeasurer

private val BLACK = SceneColor(0xFF000000)

private val HIGH_SURROGATE_RANGE = 0xD800..0xDBFF

private val lowSurrogateRange = 0xDC00..0xDFFF

/**
 * Renders a Mermaid source string with Compose owning layout, measurement, cache invalidation, and drawing.
 */
@Composable
public fun MermaidDiagram(
    source: String,
    modifier: Modifier = Modifier,
    theme: MermaidTheme = MermaidTheme.Default,
    options: MermaidConfig2 = MermaidConfig2(),
    fontFamilyResolver: FontFamilyResolver? = null,
    contentDescription: String = "Mermaid diagram",
    assetProvider: MermaidAssetProvider? = null,
    onAssetError: ((AssetError2, FormulaTask) -> Unit)? = null,
    onNodeInteraction: ((NodeInteraction) -> Unit)? = null,
    respectSourceViewportSizing: Boolean = true,
    onError: ((DiagramErrorInfo) -> Unit)? = null,
    onRenderResult: ((ParseResult<MermaidScene, ParseError>) -> Unit)? = null,
    formulaRenderer: MermaidFormulaRenderer? = null,
    formulaRenderingMode: MermaidFormulaRenderingMode = MermaidFormulaRenderingMode.Automatic,
    onFormulaError: ((FormulaErrorKey, FormulaRenderError) -> Unit)? = null,
) {
    val fallbackProvider = remember { AndroidMermaidAssetProvider() }

    // The caching wrapper is rebuilt only when the supplied provider changes. The fallback is
    // created once and used when no provider is given.
    val effectiveAssetProvider = remember(assetProvider, fallbackProvider) {
        (assetProvider ?: fallbackProvider).let(::CachingMermaidAssetProvider)
    }
    // PlainText mode drops any supplied renderer, so formulas are not rendered as images.
    val effectiveFormulaRenderer = remember(formulaRenderer, formulaRenderingMode) {
        when (formulaRenderingMode) {
            MermaidFormulaRenderingMode.Automatic -> formulaRenderer
            MermaidFormulaRenderingMode.PlainText -> null
        }?.let(::CachingMermaidFormulaRenderer)
    }

    // Reset to empty whenever the source changes. Each metric reported by the canvas adds an
    // entry, which changes a key of the scene state below and prepares the scene again.
    var assetMetrics by remember(source) {
        mutableStateOf<Map<String, AssetMetrics>>(emptyMap())
    }

    BoxWithConstraints(
        modifier = modifier,
        propagateMinConstraints = true,
    ) {
        // Null when the width is unbounded, so no container width is passed to scene preparation.
        val containerWidthPx = if (constraints.hasBoundedWidth) maxWidth.value else null
        val currentAssetMetrics = assetMetrics

        val engine = remember {
            MermaidEngine()
        }
        val composeTextMeasurer = rememberTextMeasurer(cacheSize = 256)
        val density = LocalDensity.current
        val effectiveFontFamilyResolver =
            resolveFontFamilyResolver(fontFamilyResolver)
        val defaultFontFamily = rememberDefaultFontFamily()

        // Bundled fonts are only loaded when no resolver is supplied and the source needs them.
        val bundledCjkFontFamily = if (
            fontFamilyResolver == null &&
            source.findMatchingRanges(cjkFontRanges).isNotEmpty()
        ) {
            rememberBundledCjkFontFamily()
        } else null

        val bundledMathFontFamily = if (
            fontFamilyResolver == null &&
            source.findMatchingRanges(bundledMathFontRanges).isNotEmpty()
        ) {
            rememberBundledMathFontFamily()
        } else null

        val bundledSymbolFontFamily = if (
            fontFamilyResolver == null &&
            source.findMatchingRanges(bundledSymbolFontRanges).isNotEmpty()
        ) {
            rememberBundledSymbolFontFamily()
        } else null

        // Rebuilt when density or any font family changes. Since it is a key of the scene state,
        // that also triggers a new scene preparation.
        val textMeasurer: TextMeasurer = remember(
            composeTextMeasurer, density, effectiveFontFamilyResolver, defaultFontFamily,
            bundledCjkFontFamily, bundledMathFontFamily, bundledSymbolFontFamily,
        ) {
            ComposeTextMeasurer(
                composeTextMeasurer,
                density,
                effectiveFontFamilyResolver,
                defaultFontFamily,
                bundledCjkFontFamily,
                bundledMathFontFamily,
                bundledSymbolFontFamily,
            )
        }

        // Starts as null and is prepared again when any key changes, including asset metrics, text
        // measurer and container width. Until the first preparation finishes, nothing is drawn.
        val sceneState = produceState<MermaidSceneState?>(
            null,
            source, theme, options, engine, textMeasurer, effectiveFontFamilyResolver,
            currentAssetMetrics, effectiveFormulaRenderer, density.density, containerWidthPx,
        ) {
            value = prepareMermaidScene(
                source,
                theme,
                options,
                engine,
                textMeasurer,
                currentAssetMetrics,
                effectiveFormulaRenderer,
                density,
                containerWidthPx,
            )
        }

        val preparedScene = sceneState.value
        val result = preparedScene?.result
        // Holding the latest callbacks lets the effect and lambdas call them without restarting
        // when the caller passes new lambdas.
        val currentOnRenderResult by rememberUpdatedState(onRenderResult)
        val currentOnError by rememberUpdatedState(onError)
        val currentOnFormulaError by rememberUpdatedState(onFormulaError)
        // Keyed on the prepared scene, so onRenderResult fires once per new scene rather than on
        // every recomposition. It is skipped while the scene is still null.
        LaunchedEffect(preparedScene) {
            val scene = preparedScene ?: return@LaunchedEffect
            currentOnRenderResult?.invoke(scene.result)
        }

        when (result) {
            // An empty box holds the layout until a scene is ready.
            null -> Box(Modifier)
            is ParseResult.Success -> MermaidSceneCanvas(
                result.scene,
                source,
                Modifier,
                contentDescription,
                fontFamilyResolver,
                effectiveAssetProvider,
                preparedScene!!.assets,
                onAssetError,
                { key: String, metrics: AssetMetrics ->
                    assetMetrics = assetMetrics + (key to metrics)
                },
                onNodeInteraction,
                respectSourceViewportSizing,
                { error: DiagramErrorInfo -> currentOnError?.invoke(error) },
            )

            is ParseResult.Failure -> MermaidErrorDiagram(
                Modifier,
                theme,
                fontFamilyResolver,
            )
        }
    }
}

/**
 * Each predicate tests a single code point from the source.
 */
private val cjkFontRanges: (Int) -> Boolean = { codePoint ->
    Character.isIdeographic(codePoint)
}

private val bundledSymbolFontRanges: (Int) -> Boolean = { codePoint ->
    Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt()
}

private val bundledMathFontRanges: (Int) -> Boolean = { codePoint ->
    Character.getType(codePoint) == Character.MATH_SYMBOL.toInt()
}
