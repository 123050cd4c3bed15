/*
 * Lifecycle observer that, on every event, checks the lifecycle's current state rather than the
 * event itself. It passes whether that state is at least RESUMED to the shared state.
 */
package com.ss.android.business.guide

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ResumedObserver(
    private val lifecycle: Lifecycle,
    private val resumed: MutableState<Boolean>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        resumed.updateResumed(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
}
