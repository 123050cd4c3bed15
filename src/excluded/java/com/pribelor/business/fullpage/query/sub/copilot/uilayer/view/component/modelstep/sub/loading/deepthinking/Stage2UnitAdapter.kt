/*
 * List adapter for Stage2Unit rows. Every view type gets a Stage2UnitViewHolder over a newly
 * inflated LatexRowBinding, sharing the adapter's lifecycle owner.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LatexRowBinding
import feed.list.ListFeedAdapter

class Stage2UnitAdapter(val lifecycleOwner: LifecycleOwner): ListFeedAdapter<Stage2Unit>() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return Stage2UnitViewHolder(
            LatexRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            lifecycleOwner
        )
    }
}
