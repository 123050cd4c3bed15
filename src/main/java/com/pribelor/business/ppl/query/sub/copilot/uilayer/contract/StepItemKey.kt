/*
 * Two step item kinds: a source step and an analysis step.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

enum class StepItemKey {
    Source,
    Analysis
}
