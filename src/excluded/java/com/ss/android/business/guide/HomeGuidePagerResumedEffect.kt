/*
 * Adds an observer that reports, on each lifecycle event, whether the lifecycle is at least
 * RESUMED into a Boolean state. It returns the handle that removes this observer when the effect
 * is disposed.
 */
package com.ss.android.business.guide

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

/**
 * 跟踪 Lifecycle.State ≥ RESUMED，释放时 removeObserver。
 */
internal class HomeGuidePagerResumedEffect(
    private val lifecycle: Lifecycle,
    private val resumed: MutableState<Boolean>,
) {
    operator fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = ResumedObserver(lifecycle, resumed)
        lifecycle.addObserver(observer)
        return ObserverDisposable(lifecycle, observer)
    }
}
