/*
 * Finds selectedModel's index in modelList and passes it to q0 on the model-switch list only when
 * it lies outside firstVisibleItem..lastVisibleItem. A layout manager that is not a
 * LinearLayoutManager, or a model absent from the list, does nothing.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchItemData

class ScrollToSelectedModelLambda(
    val copilotView: CopilotView,
    val selectedModel: UIState.Normal.ModelType,
    val modelList: List<ModelSwitchItemData>
) : () -> Unit {
    override fun invoke() {
        (copilotView.binding.modelSwitch.layoutManager as? LinearLayoutManager)?.run {
            val firstVisibleItem = T0()
            val lastVisibleItem = X0()
            // modelList must follow the list's display order for this index to match. Example:
            // with first 1 and last 3, target 5 calls q0(5) and target 2 does nothing.
            val targetPosition = modelList.indexOfFirst { it.key == selectedModel }
                .takeIf { it != -1 }
            if (targetPosition != null) {
                // 判断目标模型是否在当前可见范围内
                if (targetPosition < firstVisibleItem || targetPosition > lastVisibleItem) {
                    // 如果不在可见范围，滚动到该位置
                    copilotView.binding.modelSwitch.q0(targetPosition)
                }
            }
        }
    }
}
