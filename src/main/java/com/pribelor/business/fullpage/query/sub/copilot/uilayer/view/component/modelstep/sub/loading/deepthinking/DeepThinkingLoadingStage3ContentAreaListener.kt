/*
 * Wraps a no-argument callback as a one-Int listener; the Int is ignored on each call.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

internal class DeepThinkingLoadingStage3ContentAreaListener(
    private val onLayoutChange: () -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        onLayoutChange()
    }
}
