/*
 * Defines the six requirement kinds, mapping each short entry name to its full sourceName.
 */
package com.evritia.gcmpmermaid.core.requirement.upstream.mermaid

/**
 * 需求类型枚举。
 *
 * 6种合法类型：[Requirement]、[Functional]、[Interface]、[Performance]、[Physical]、[DesignConstraint]。
 */
internal enum class RequirementType(val sourceName: String) {
    Requirement("Requirement"),
    /**
     * sourceName can contain spaces, so it cannot be matched against the entry name.
     */
    Functional("Functional Requirement"),
    Interface("Interface Requirement"),
    Performance("Performance Requirement"),
    Physical("Physical Requirement"),
    /**
     * Unlike the entries from Functional through Physical, this sourceName has no "Requirement"
     * suffix.
     */
    DesignConstraint("Design Constraint"),
}
