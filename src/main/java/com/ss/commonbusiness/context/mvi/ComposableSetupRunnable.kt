/*
 * Gives each compose view of a hybrid view its composable, drawn from the view's shared state once
 * a first state has arrived.
 */
package com.ss.commonbusiness.context.mvi

class ComposableSetupRunnable<UI_STATE>(
    private val view: ModelMVIView.HybridMVIView<UI_STATE>,
) : Runnable {
    override fun run() {
        val state = view.state
        view.composables.forEach { (target, composable) ->
            target.setContent {
                state.value?.let { composable(it) }
            }
        }
    }
}
