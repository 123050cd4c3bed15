/*
 * Shared no-argument callback whose invoke does nothing.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

internal object BindUIStateLambda : (() -> Unit) {
    override fun invoke() {
    }
}
