/*
 * Defines the four requirement verification methods, each with a sourceName that matches its entry
 * name exactly.
 */
package com.evritia.gcmpmermaid.core.requirement.upstream.mermaid

/**
 * 需求验证方式枚举。
 *
 * 取值：[Analysis]、[Demonstration]、[Inspection]、[Test]。
 */
internal enum class RequirementVerifyMethod(val sourceName: String) {
    Analysis("Analysis"),
    Demonstration("Demonstration"),
    Inspection("Inspection"),
    Test("Test"),
}
