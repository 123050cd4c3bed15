/*
 * Reveals the first step's content tags through showContentList, then reports
 * LoadingStep.showContent1 unless loadingState is already Done.
 */
package com.pribelor.business.ppl.query.view

import com.feature.business.question.query.loading.model.ContentItem
import com.feature.business.question.query.loading.model.LoadingEvent
import com.feature.business.question.query.loading.model.LoadingState

import com.pribelor.business.ppl.query.uilayer.contract.LoadingStep

class ShowContent1Action(
    private val component: CreateLoadingComponent,
    private val itemList: List<ContentItem>
) {
    /**
     * With an empty itemList the event is sent synchronously inside show(); otherwise it is sent
     * when the last tag's animation ends.
     */
    fun show() {
        // 依次显示第一步的内容项
        component.showContentList(
            component.firstStepContent,
            component.firstStepFlow,
            itemList,
            component.firstStepTitle
        ) {
            // 显示完第一步的内容项 发送事件 启动由状态决定
            if (component.loadingState !is LoadingState.Done) {
                component.onLoadingStepListener?.invoke(
                    LoadingEvent.Step(LoadingStep.showContent1)
                )
            }
        }
    }
}
