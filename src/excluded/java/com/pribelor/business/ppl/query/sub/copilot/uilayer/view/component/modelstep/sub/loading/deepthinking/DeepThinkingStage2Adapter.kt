/*
 * Builds rows for a RecyclerView of Stage2Unit items. viewType is ignored, so every row is a
 * Stage2UnitViewHolder over a LaTeX-render layout, inflated unattached and given the adapter's
 * lifecycle owner.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import feed.list.ListFeedAdapter
import app.ui.binding2.LatexRenderBinding

class DeepThinkingStage2Adapter(
    private val lifecycleOwner: LifecycleOwner
) : ListFeedAdapter<Stage2Unit>() {

    override fun createViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val parentCtx = parent.context
        val bindingObj = LatexRenderBinding.inflate(LayoutInflater.from(parentCtx), parent, false)
        return Stage2UnitViewHolder(bindingObj, lifecycleOwner)
    }

}
