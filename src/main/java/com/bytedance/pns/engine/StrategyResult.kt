/*
 * Carries the result of running a strategy (graph path, node count, sample rate, strategy id and
 * name, actions, error message), with helpers that read the action list.
 */
package com.bytedance.pns.engine

import androidx.annotation.Keep

import java.util.LinkedHashSet

@Keep
data class StrategyResult(
    var graphPath: String? = null,
    var executeNodeCount: Long? = 0,
    var sampleRate: Double? = null,


    var strategyId: String? = null,
    var strategyName: String? = null,
    var actions: List<Action>? = null,
    var errorMsg: String? = null
) {
    fun isHitAction(): Boolean {
        return actions != null && actions!!.isNotEmpty()
    }

    fun getActionNames(): Set<String> {
        val actionNames = LinkedHashSet<String>()
        // Actions with a null name are skipped; duplicate names collapse, keeping first-seen
        // order.
        actions?.forEach { item ->
            if (item.name != null) {
                item.name?.let { actionNames.add(it) }
            }
        }
        return actionNames
    }
}
