/*
 * Holds the parent layout as a plain ViewGroup container, a renderer that starts as null, an
 * optional height callback and a StateHolder.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.dispatch.ViewAction

class DeepThinkingLoadingController(
    parent: DeepThinkingContentLayout,
    val lifecycleOwner: LifecycleOwner,
    val reduce: (ViewAction) -> Unit,
) {
    private val container: ViewGroup = parent
    private var renderer :DeepThinkingLoadingRenderer? = null
    var heightCallback: ((Int)-> Unit)? = null
    /**
     * Built last, so container, renderer and heightCallback are already set when this instance is
     * passed in.
     */
    private val stateHolder = StateHolder(this)
}
