package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evritia.gcmpmermaid.core.MermaidMathAsset

private class AssetStateCallback(
    private val states: MutableState<Map<String, FormulaAssetState>>,
    private val assetsById: Map<String, MermaidMathAsset>,
    private val errorHandler: State<((MermaidMathAsset, FormulaRenderError) -> Unit)?>,
    private val resolvedHandler: State<((MermaidMathAsset, FormulaResolvedRender) -> Unit)?>,
) : (String, FormulaAssetState) -> Unit {

    override fun invoke(id: String, state: FormulaAssetState) {
        // The map is replaced rather than mutated so the state sees a new value. This runs before
        // the lookups, so unknown ids and absent handlers still record their state.
        states.value = states.value + (id to state)
        when (state) {
            is FormulaAssetState.Failed -> {
                // Ids missing from assetsById are stored but never reach a handler.
                val asset = assetsById[id] ?: return
                val handler = errorHandler.value ?: return
                handler(asset, state.error)
            }
            is FormulaAssetState.Loaded -> {
                val asset = assetsById[id] ?: return
                val handler = resolvedHandler.value ?: return
                handler(asset, state.render)
            }
            else -> Unit
        }
    }
}
