/*
 * A () -> Unit callback that waits 200 ms through launchAfter and then reports
 * LoadingStep.showTitle2, unless loadingState has become Done by then.
 */
package com.pribelor.business.ppl.query.view

import com.feature.business.question.query.loading.model.LoadingEvent
import com.feature.business.question.query.loading.model.LoadingState
import com.kit.core.ext.launchAfter

import com.pribelor.business.ppl.query.uilayer.contract.LoadingStep

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

class ShowTitle2Action(
    private val component: CreateLoadingComponent
) : () -> Unit {
    override fun invoke() {
        // 延迟200毫秒后发送 showTitle2事件 状态已结束时不发送
        TypeUtilsKt.f().launchAfter(delayMillis = 200L) {
            // Checked inside the delayed block, so a Done state reached during the wait still
            // suppresses the event.
            if (component.loadingState !is LoadingState.Done) {
                component.onLoadingStepListener?.invoke(
                    LoadingEvent.Step(LoadingStep.showTitle2)
                )
            }
        }
    }
}
