/*
 * Lists the seven relationship kinds between a requirement and a downstream element, each with a
 * sourceName spelling.
 */
package com.evritia.gcmpmermaid.core.requirement.upstream.mermaid

/**
 * 需求与下游元素之间的关系类型。
 *
 * 7种合法类型：[Contains]、[Copies]、[Derives]、[Satisfies]、[Verifies]、[Refines]、[Traces]。
 */
internal enum class RequirementRelationshipType(val sourceName: String) {
    /**
     * These sourceName values are all lowercase, unlike the capitalized ones in the other
     * requirement enums.
     */
    Contains("contains"),
    Copies("copies"),
    Derives("derives"),
    Satisfies("satisfies"),
    Verifies("verifies"),
    Refines("refines"),
    Traces("traces"),
}
