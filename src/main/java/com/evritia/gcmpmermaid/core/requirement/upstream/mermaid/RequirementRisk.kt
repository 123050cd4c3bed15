/*
 * Defines the three requirement risk levels, each with a sourceName identical to its entry name.
 */
package com.evritia.gcmpmermaid.core.requirement.upstream.mermaid

/**
 * 需求风险等级。
 *
 * 取值：[Low]、[Medium]、[High]。
 */
internal enum class RequirementRisk(val sourceName: String) {
    Low("Low"),
    Medium("Medium"),
    High("High"),
}
