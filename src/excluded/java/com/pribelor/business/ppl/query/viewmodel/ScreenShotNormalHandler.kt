/*
 * Copies each Normal state's isFinished flag into the shared boolean reference, overwriting its
 * previous value.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import kotlin.jvm.internal.Ref

internal class ScreenShotNormalHandler(
    private val notFinish: Ref.BooleanRef,
) : (UIState.Normal) -> Unit {
    override fun invoke(it: UIState.Normal) {
        notFinish.element = it.isFinished
    }
}
