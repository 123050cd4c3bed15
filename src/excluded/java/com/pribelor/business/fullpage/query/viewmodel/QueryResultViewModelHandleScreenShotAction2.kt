/*
 * Callback that copies a Normal copilot UI state's notFinished flag into a shared BooleanRef. The
 * caller can then read the flag after the callback runs.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import kotlin.jvm.internal.Ref

internal class QueryResultViewModelHandleScreenShotAction2(
    private val notFinish: Ref.BooleanRef,
) : Function1<UIState.Normal, Unit> {
    override fun invoke(normal: UIState.Normal) {
        notFinish.element = normal.notFinished
    }
}
