/*
 * Returns the window rectangle (left, top, right, bottom) of the model-switch item whose key
 * equals key, so callers can aim at its center. The index comes from the adapter's currentList and
 * is compared with firstVisibleIndex and lastVisibleIndex. Inside that range the item view's
 * bounds are returned; outside it, a zero-width line along the list's left or right edge is
 * returned. The result is null when the layout manager or adapter has another type, the key is
 * missing, there is no visible range, or no holder is found.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchAdapter
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchItemData
import com.ss.android.common.utility.model.Tuple4
import logging.Logger

/**
 * 获取此时模型所在位置
 */
class FindProAIPosV2Lambda(
    val copilotView: CopilotView,
    val key: UIState.Normal.ModelType
) : () -> Tuple4<Int, Int, Int, Int>? {
    override fun invoke(): Tuple4<Int, Int, Int, Int>? {
        val recyclerView = copilotView.binding.modelSwitch

        // 1. 获取LayoutManager以获知可见范围
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null

        // 2. 从Adapter中查找目标Key的位置
        val adapter = recyclerView.adapter as? ModelSwitchAdapter ?: return null
        val allItems = adapter.currentList
        // Every currentList entry must be a ModelSwitchItemData or the cast throws; the first
        // entry with a matching key sets the index.
        val targetIndex = allItems.indexOfFirst { (it as ModelSwitchItemData).key == key }

        if (targetIndex == -1) {
            Logger.d("CopilotView", "#findProAIPosV2# Key not found in adapter list: $key")
            return null
        }

        // 3. 比较索引以确定可见性
        val firstVisibleIndex = layoutManager.W0()
        val lastVisibleIndex = layoutManager.Y0()

        // 检查是否有可见项，并判断目标是否在可见范围内
        if (firstVisibleIndex != RecyclerView.NO_POSITION && lastVisibleIndex != RecyclerView.NO_POSITION &&
            targetIndex >= firstVisibleIndex && targetIndex <= lastVisibleIndex
        ) {
            // 4. 项目可见，查找ViewHolder获取精确坐标
            val viewHolder = recyclerView.J(targetIndex)
            // A null holder gives null even when the index is inside the visible range.
            return viewHolder?.let { vh ->
                val location = IntArray(2)
                vh.itemView.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                // Example: window location (40, 900), width 150 and height 60 yield (40, 900, 190,
                // 960).
                val right = left + vh.itemView.width
                val bottom = top + vh.itemView.height
                Tuple4(left, top, right, bottom).also {
                    Logger.d("CopilotView", "#findProAIPosV2# Item visible. Pos: [${it.first}, ${it.second}, ${it.third}, ${it.fourth}]")
                }
            }
        } else {
            // 5. 项目不可见，判断方向并返回RecyclerView边界坐标
            return when {
                firstVisibleIndex == RecyclerView.NO_POSITION || lastVisibleIndex == RecyclerView.NO_POSITION -> null
                targetIndex < firstVisibleIndex -> {
                    // 目标在可见区域左侧，获取RecyclerView自身位置
                    val location = IntArray(2)
                    recyclerView.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val bottom = top + recyclerView.height
                    // left is repeated as right, so a caller computing (first + third) / 2 gets
                    // the list's left edge.
                    Tuple4(left, top, left, bottom).also {
                        Logger.d("CopilotView", "#findProAIPosV2# Item is off-screen to the left.")
                    }
                }
                targetIndex > lastVisibleIndex -> {
                    // 目标在可见区域右侧，获取RecyclerView自身位置
                    val location = IntArray(2)
                    recyclerView.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val right = left + recyclerView.width
                    val bottom = top + recyclerView.height
                    // Both X values are the list's right edge, so the computed center X lands on
                    // that edge.
                    Tuple4(right, top, right, bottom).also {
                        Logger.d("CopilotView", "#findProAIPosV2# Item is off-screen to the right.")
                    }
                }
                else -> null // 不应发生的情况
            }
        }
    }
}
