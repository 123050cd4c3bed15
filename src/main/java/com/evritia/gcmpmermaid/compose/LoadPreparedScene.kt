/*
 * Adapts Compose inputs to prepareMermaidScene by renaming parameters and passing the Density's
 * pixels-per-dp factor as the scale. The container width is passed through unchanged as
 * maxWidthPx, null included. It adds no logic of its own and suspends only as prepareMermaidScene
 * does.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.unit.Density
import com.evritia.gcmpmermaid.core.AssetMetrics
import com.evritia.gcmpmermaid.core.MermaidConfig2
import com.evritia.gcmpmermaid.core.MermaidEngine
import com.evritia.gcmpmermaid.core.MermaidTheme
import com.evritia.gcmpmermaid.core.TextMeasurer

internal suspend fun loadPreparedScene(
    source: String,
    theme: MermaidTheme,
    options: MermaidConfig2,
    engine: MermaidEngine,
    metrics: TextMeasurer,
    assetMetrics: Map<String, AssetMetrics>,
    formulaRenderer: MermaidFormulaRenderer?,
    density: Density,
    containerWidth: Float?,
): PreparedScene = prepareMermaidScene(
    source = source,
    theme = theme,
    mermaidConfig = options,
    engine = engine,
    textMeasurer = metrics,
    assetMetrics = assetMetrics,
    formulaRenderer = formulaRenderer,
    scale = density.density,
    maxWidthPx = containerWidth,
)
