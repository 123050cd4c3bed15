package com.pribelor.business.spark.history.ui

import android.view.View
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** The list's load error, with a retry button. */
class SparkCardErrorViewHolder(view: View) : BaseViewHolder<SparkCardErrorViewItem>(view) {
    override fun bind(item: SparkCardErrorViewItem?) {
        itemView.findViewById<View>(R.id.sparkHistoryRetry).setOnClickListener(SparkCardErrorClickListener(item))
    }
}
