/*
 * Merges a new backend model-stage snapshot into the current per-model front-end stage map and
 * returns the merged copy. Models absent from the snapshot keep their current state. A model
 * already in FeLoadingState stays there when its stage finishes.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState

// 处理模型状态变更的UseCase
class HandleModelFeStateChangeUseCase(  // 处理模型阶段变化的用例
    private val curFEUIState: Map<UIState.Normal.ModelType, UIState.Normal.StageState>,  // 当前UI状态映射
    private val newAllModelStage: ModelStageState  // 新的模型阶段状态
) {
    fun execute(): Map<UIState.Normal.ModelType, UIState.Normal.StageState> {  // 执行模型阶段变化处理逻辑
        val newFEUIState = curFEUIState.toMutableMap()  // 可变映射副本
        // For a model with no current entry, the converted stage becomes the baseline. It is then
        // converted again, or, if that gives FeLoadingState, it passes through the loading rules.
        newAllModelStage.allModelStage.forEach { modelType, modelStage ->  // 遍历所有模型阶段
            val feUIStateForKey = newFEUIState[modelType] ?: modelStage.convert()  // 获取或转换FE UI状态
            // This is exhaustive over the four FE states, and only FeLoadingState can keep its
            // value against the backend stage.
            newFEUIState[modelType] = when (feUIStateForKey) {  // 根据当前FE UI状态设定新的FE UI状态
                UIState.Normal.StageState.FeErrorState, UIState.Normal.StageState.ExtraStateIdle,  // 错误或空闲
                UIState.Normal.StageState.FeInitState ->  // 初始
                    modelStage.convert()  // 转换模型阶段
                UIState.Normal.StageState.FeLoadingState ->  // 加载中
                    when (modelStage) {
                        // For example, FeLoadingState with ErrorStage becomes
                        // ErrorStage.convert(), while any FinishStage leaves FeLoadingState in
                        // place.
                        ModelStageState.ModelStage.ErrorStage,  // 错误阶段
                        ModelStageState.ModelStage.PendingStage.PendingFirstStage,  // 暂停第一阶段
                        ModelStageState.ModelStage.PendingStage.PendingSecondStage,  // 暂停第二阶段
                        ModelStageState.ModelStage.LoadingStage.NormalLoadingStage,  // 加载阶段
                        is ModelStageState.ModelStage.LoadingStage.PlainLoadingStage ->  // 普通加载阶段
                            modelStage.convert()  // 阶段
                        is ModelStageState.ModelStage.FinishStage ->  // 结束
                            feUIStateForKey  // 状态不变（FeLoadingState）
                    }
            }
        }
        return newFEUIState  // 返回更新后的FE UI状态映射
    }
}
