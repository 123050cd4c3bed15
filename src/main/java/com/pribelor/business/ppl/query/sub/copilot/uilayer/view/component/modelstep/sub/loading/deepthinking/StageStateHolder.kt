/*
 * Holds a coroutine Job slot and an Int state starting at 0; writers update mutableState while
 * readers get the read-only state view of the same flow.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StageStateHolder(scope: LifecycleCoroutineScope) {
    var job: Job? = null
    val scope: CoroutineScope = scope
    val mutableState: MutableStateFlow<Int> = MutableStateFlow(0)
    val state: StateFlow<Int> = mutableState
}
