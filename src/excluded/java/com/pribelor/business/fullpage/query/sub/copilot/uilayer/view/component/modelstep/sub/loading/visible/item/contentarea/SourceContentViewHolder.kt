/*
 * Builds the searching-source block from CopilotLoadingItem.SearchingSource items. The first time
 * the source list becomes non-empty, each source gets its own SourceContentItemViewHolder, whose
 * view is added into the root and tagFlow, and then the root is shown. A later FINISH item hides
 * the block.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.TagFlowBinding
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.item.SourceContentItemViewHolder
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout

class SourceContentViewHolder(parent: ViewGroup) : VisibleLoadingItemView() {

    companion object {
        val viewType: Int = 0
    }

    private val binding: TagFlowBinding = TagFlowBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).also { it.root.hideDefault(false) }

    private var lastData: CopilotLoadingItem.SearchingSource? = null

    override fun innerBindData(data: CopilotLoadingItem) {
        if (data is CopilotLoadingItem.SearchingSource) {
            // An item equal to lastData skips both branches, though lastData is still replaced
            // below.
            if (lastData != data) {
                // Item views are built only on the empty-to-non-empty step, so sources in later
                // items are not appended; e.g. one source and then three yields one item view.
                if (lastData?.sources?.isNotEmpty() != true && data.sources.isNotEmpty()) {
                    for (item in data.sources) {
                        val viewHolder = SourceContentItemViewHolder(
                            binding.root, SourceContentVhFactory
                        )
                        viewHolder.bindData(item)
                        // A generated id is set before the view is added, so each item view gets
                        // an id that does not clash with other ids in the layout.
                        viewHolder.binding.root.id = View.generateViewId()
                        binding.root.addView(viewHolder.binding.root)
                        binding.tagFlow.addView(viewHolder.binding.root)
                    }
                    binding.root.show(true, 100L)
                } else if (data.status == CopilotLoadingItem.ItemStatus.FINISH) {
                    binding.root.hide(true, 100L)
                }
            }
            lastData = data
        }
    }

    override fun getLayout(): FadeInOutConstraintLayout = binding.root
}
