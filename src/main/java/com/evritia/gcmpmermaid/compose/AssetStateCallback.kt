/*
 * Records each asset's latest state in a shared Compose map, then passes failed or loaded states
 * to optional handlers. The handlers are read from State at call time, so a replaced handler
 * applies from the next call.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evritia.gcmpmermaid.core.AssetError2

internal class AssetStateCallback(
    private val states: MutableState<Map<String, FormulaKeyFactory>>,
    private val assetsById: Map<String, AssetError2>,
    private val errorHandler: State<((AssetError2, FormulaTask) -> Unit)?>,
    private val resolvedHandler: State<((AssetError2, Endpoints) -> Unit)?>,
) : (String, FormulaKeyFactory) -> Unit {

    override fun invoke(id: String, state: FormulaKeyFactory) {
        // Builds a new map rather than mutating the old one, so readers of the State see the
        // change; a repeated id overwrites its earlier entry.
        states.value = states.value + (id to state)
        when (state) {
            is FormulaKeyFactory.Failed -> {
                val asset = assetsById[id] ?: return
                val handler = errorHandler.value ?: return
                handler(asset, state.failure)
            }
            is FormulaKeyFactory.Loaded -> {
                val asset = assetsById[id] ?: return
                val handler = resolvedHandler.value ?: return
                handler(asset, state.resolved)
            }
            else -> Unit
        }
    }
}
