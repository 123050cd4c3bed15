/*
 * Holds the active and historical model config lists, and treats two snapshots as equal when both
 * lists are equal element by element.
 */
package com.pribelor.business.concurrent_solving.model

class CyroTorProModelConfigSnapshot(
    val activeModels: List<CyroTorProModelConfig> = emptyList(),
    val historicalModels: List<CyroTorProModelConfig> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyroTorProModelConfigSnapshot) return false

        if (activeModels != other.activeModels) return false
        if (historicalModels != other.historicalModels) return false

        return true
    }

    /**
     * The hash combines both lists with factor 31, so it stays consistent with equals.
     */
    override fun hashCode(): Int = activeModels.hashCode() * 31 + historicalModels.hashCode()

    override fun toString(): String =
        "CyroTorProModelConfigSnapshot(activeModels=$activeModels, historicalModels=$historicalModels)"
}
