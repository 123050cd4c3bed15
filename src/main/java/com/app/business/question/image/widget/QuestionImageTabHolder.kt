package com.app.business.question.image.widget

import android.view.View
import com.pribelor.business.ppl.question.questionimage.QuestionImageTabItem
import feed.holder.BaseViewHolder

/** A question image tab: marked selected while its image is the one shown. */
class QuestionImageTabHolder(view: View) : BaseViewHolder<QuestionImageTabItem>(view) {
    override fun bind(item: QuestionImageTabItem?) {
        super.bind(item)
        itemView.isSelected = item?.isCoverTab == true
    }
}
