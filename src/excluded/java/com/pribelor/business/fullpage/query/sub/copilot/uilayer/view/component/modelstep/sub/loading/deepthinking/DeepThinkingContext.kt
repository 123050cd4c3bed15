/*
 * Holds what the deep-thinking loading views share: the parent layout, a lifecycle owner, the
 * action dispatcher, a helper built from this context, and a binder and scroll callback set later.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.dispatch.ViewAction

class DeepThinkingContext(
    parent: DeepThinkingContentLayout,
    val lifecycleOwner: LifecycleOwner,
    val reduce: (ViewAction) -> Unit
) {
    /**
     * Exposes the constructor's layout only as a plain ViewGroup.
     */
    val parent: ViewGroup = parent

    val helper: DeepThinkingHelper = DeepThinkingHelper(this)

    var binder: DeepThinkingLoadingBinder? = null

    var onScrollChanged: ((scrollHeight: Int) -> Unit)? = null
}
