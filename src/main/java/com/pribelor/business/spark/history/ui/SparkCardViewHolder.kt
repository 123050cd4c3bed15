package com.pribelor.business.spark.history.ui

import android.view.View
import feed.holder.BaseViewHolder

/** A history card: sized by the page, dimmed while locked, opening its template on a tap. */
class SparkCardViewHolder(view: View) : BaseViewHolder<SparkCardViewItem>(view) {
    override fun bind(item: SparkCardViewItem?) {
        item ?: return
        itemView.layoutParams = itemView.layoutParams.apply {
            width = item.cardWidth
            height = item.cardHeight
        }
        // Locked templates are drawn at 40% opacity, unlocked ones fully opaque.
        itemView.alpha = if (item.data.isUnLocked) 1.0f else 0.4f
        itemView.setOnClickListener(SparkCardItemClickListener(item))
    }
}
