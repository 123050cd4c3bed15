/*
 * Holds a coroutine scope, a progress value starting at 0, and a job slot, all read through the
 * view holder's stateHolder().
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.flow.MutableStateFlow

internal class DeepThinkingStateHolder(scope: LifecycleCoroutineScopeImpl) {
    val scope: CoroutineScope = scope
    private val mutableProgress = MutableStateFlow(0)
    /**
     * The mutable flow itself is exposed, so any holder can write progress. The callers shown here
     * only read progress.value.
     */
    val progress = mutableProgress
    var job: f2_2? = null
}
