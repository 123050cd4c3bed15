/*
 * Lays out searched sources as child item views placed by a flow helper inside a fading container.
 * innerBindData does nothing when the new SearchingSourceItem equals the previous one. On the
 * first non-empty list it builds one SourceContentItemViewHolder per entry, adds each to both the
 * root and the flow, then shows the root. Later changes either trigger a fade-out on FINISH or are
 * ignored, so children are added only once per empty to non-empty change.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.FlowLayoutBinding
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item.SourceContentItemViewHolder
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout

class SourceContentViewHolder(parent: ViewGroup) : VisibleLoadingItemView() {
    companion object {
        const val VIEW_TYPE = 0
    }

    private val binding =
        FlowLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

    private var previousData: CopilotLoadingItem.SearchingSourceItem? = null

    init {
        binding.root.hideDefault(false)
    }

    override fun innerBindData(data: CopilotLoadingItem) {
        val viewData = data as? CopilotLoadingItem.SearchingSourceItem ?: return
        // Uses SearchingSourceItem's equals; rebinding an equal item skips all branches.
        val viewStatusData = previousData != viewData
        if (viewStatusData) {
            //变化：加载中->展示内容 or 初始化内容不为空
            if (isEmptyData(previousData) && viewData.contentList.isNotEmpty()) {
                // todo 这里每次都要创建，这里需要优化
                viewData.contentList.forEach {
                    // One new child per entry, parented on root with an empty callback.
                    val view = SourceContentItemViewHolder(binding.root) { }
                    view.bindData(it)
                    // The flow helper refers to views by id, so each child needs a unique id
                    // before it is added.
                    view.binding.root.id = View.generateViewId()
                    binding.root.addView(view.binding.root)
                    // 设置组件id到flow中
                    binding.flow.addView(view.binding.root)
                }
                // Called once after all children are in place. Example: previous null with three
                // sources adds three children, then shows.
                binding.root.show(true, 100L)
            } else if (viewData.status == CopilotLoadingItem.ItemStatus.FINISH) {
                // Runs only when the item changed and the reveal condition failed.
                binding.root.hide(true, 100L)
            }
        }

        // Stored even when equal, which keeps the next comparison against the latest item.
        previousData = viewData
    }

    override fun getRootView(): FadeInOutConstraintLayout {
        return binding.root
    }

    /**
     * True for a null item or an empty list.
     */
    private fun isEmptyData(data: CopilotLoadingItem.SearchingSourceItem?): Boolean {
        return data?.contentList?.isEmpty() ?: true
    }

}
