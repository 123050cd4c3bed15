package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.Composable
import com.evritia.gcmpmermaid.core.AssetError
import com.evritia.gcmpmermaid.core.DiagramErrorInfo
import com.evritia.gcmpmermaid.core.MermaidOptions
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.MermaidTheme
import com.evritia.gcmpmermaid.core.NodeInteraction
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.SceneColor
import kotlin.ranges.IntRange

// Opaque black as a packed ARGB value.
@JvmField
val BlackSceneColor: SceneColor = SceneColor(4278190080L)

// UTF-16 high-surrogate code unit range.
@JvmField
val HighSurrogateRange: IntRange = IntRange(55296, 56319)

/**
 * Renders the Mermaid diagram described by [source].
 */
@Composable
public fun MermaidDiagram(
    source: String,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    theme: MermaidTheme = MermaidTheme.Default,
    options: MermaidOptions = MermaidOptions(),
    fontFamilyResolver: FontFamilyResolver? = null,
    contentDescription: String? = "Mermaid diagram",
    assetProvider: MermaidAssetProvider? = null,
    onAssetError: ((AssetError, FormulaTask) -> Unit)? = null,
    onNodeInteraction: ((NodeInteraction) -> Unit)? = null,
    respectSourceViewportSizing: Boolean = true,
    onError: ((DiagramErrorInfo) -> Unit)? = null,
    onRenderResult: ((ParseResult<MermaidScene, ParseError>) -> Unit)? = null,
) {
    // Forwards every parameter unchanged to the overload that also takes formulaTask, always
    // passing null for it, so callers of this signature never supply that argument. Default values
    // for the other parameters are resolved at this function's call site, so the overload receives
    // them as explicit arguments.
    MermaidDiagram(
        source = source,
        modifier = modifier,
        theme = theme,
        options = options,
        fontFamilyResolver = fontFamilyResolver,
        contentDescription = contentDescription,
        assetProvider = assetProvider,
        onAssetError = onAssetError,
        onNodeInteraction = onNodeInteraction,
        respectSourceViewportSizing = respectSourceViewportSizing,
        onError = onError,
        onRenderResult = onRenderResult,
        formulaTask = null,
    )
}
