/*
 * A () -> Unit callback that reports LoadingStep.showTitle3 at once and, 800 ms later through
 * launchAfter, reports LoadingEvent.Title3Shown if loadingState is not Done.
 */
package com.pribelor.business.ppl.query.view

import com.feature.business.question.query.loading.model.LoadingEvent
import com.feature.business.question.query.loading.model.LoadingState
import com.kit.core.ext.launchAfter

import com.pribelor.business.ppl.query.uilayer.contract.LoadingStep

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

class ShowTitle3Action(
    private val component: CreateLoadingComponent
) : () -> Unit {
    /**
     * The first event is sent without a state check; only the delayed one is guarded.
     */
    override fun invoke() {
        // 先发送showTitle3事件
        component.onLoadingStepListener?.invoke(
            LoadingEvent.Step(LoadingStep.showTitle3)
        )
        // 延迟800毫秒后 状态未结束时再发送Title3Shown事件
        TypeUtilsKt.f().launchAfter(delayMillis = 800L) {
            if (component.loadingState !is LoadingState.Done) {
                component.onLoadingStepListener?.invoke(LoadingEvent.Title3Shown)
            }
        }
    }
}
