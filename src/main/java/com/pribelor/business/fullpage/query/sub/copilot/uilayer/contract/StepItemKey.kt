/*
 * Two constants, Source then Analysis, with ordinals 0 and 1.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

internal enum class StepItemKey {
    Source,
    Analysis,
}
