/*
 * Records the resolved pixel size of each image asset in a shared Compose state map keyed by asset
 * name, so composables that read that state pick up sizes as they arrive.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.MutableState
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.AssetMetrics
import com.evritia.gcmpmermaid.core.SceneAssetKind

internal class MermaidDiagramAssetMetricsCallback(
    private val assetMetrics: MutableState<Map<String, AssetMetrics>>,
) : (AssetError2, Endpoints) -> Unit {
    override fun invoke(asset: AssetError2, resolved: Endpoints) {
        // Assets of any other kind are ignored, even though they are reported here too.
        if (asset.kind == SceneAssetKind.Image) {
            val metrics = AssetMetrics(width = resolved.width, height = resolved.height)
            // Only a new or changed size creates and assigns a new map; an asset that resolves
            // again to the same size leaves the state untouched.
            if (assetMetrics.value[asset.name] != metrics) {
                // Assigning a fresh map is what the state sees as a change; a name already present
                // is overwritten.
                assetMetrics.value = assetMetrics.value + (asset.name to metrics)
            }
        }
    }
}
