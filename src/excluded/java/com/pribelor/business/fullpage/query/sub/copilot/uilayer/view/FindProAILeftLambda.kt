/*
 * Scans the model-switch positions from visibleStartPos to visibleEndPos for a
 * ModelSwitchItemViewHolder tagged AdvancedModelKey(PbModelKey.ProAiKey). It writes that item's
 * window center X plus its left margin into the shared Ref left. If the layout manager is not a
 * LinearLayoutManager or no holder matches, left keeps the caller's value; if several match, the
 * last one wins.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchItemViewHolder
import com.ss.android.service.idladdtionaldef.PbModelKey
import oblelia.PPLServiceProxy
import kotlin.jvm.internal.Ref

class FindProAILeftLambda(val copilotView: CopilotView, val left: Ref.ObjectRef<Int>) :
    () -> Unit {
    override fun invoke() {
        val layoutManager = copilotView.binding.modelSwitch.layoutManager as? LinearLayoutManager
            ?: return

        val visibleStartPos = layoutManager.W0()
        val visibleEndPos = layoutManager.Y0()

        for (i in visibleStartPos..visibleEndPos) {
            val viewHolder = copilotView.binding.modelSwitch.J(i)
            PPLServiceProxy.getABConfig()
            PPLServiceProxy.getABConfig()
            // 检查当前ViewHolder是否对应目标模型
            if (viewHolder is ModelSwitchItemViewHolder &&
                viewHolder.itemView.tag == UIState.Normal.ModelType.AdvancedModelKey(PbModelKey.ProAiKey)
            ) {
                // 找到目标ViewHolder，获取其在窗口的坐标
                val location = IntArray(2)
                // Example: window X 300, width 120 and left margin 8 give 300 + 60 + 8 = 368;
                // layout params without margins add 0.
                viewHolder.itemView.getLocationInWindow(location)

                // 计算中心坐标
                val centerX = location[0] + viewHolder.itemView.width / 2

                // 加上左边距
                left.element =
                    centerX + (viewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin.let {
                        it ?: 0
                    }
            }
        }
    }
}
