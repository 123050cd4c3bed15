package com.pribelor.business.ppl.question.questionimage

import android.view.View
import androidx.annotation.Keep
import com.app.business.question.image.widget.QuestionImageTabHolder
import com.renvenia.android.h.intelligence.R
import androidx.recyclerview.widget.RecyclerView
import common.extensions.ViewUtils
import feed.holder.BaseViewHolder as ItemPresenter
import feed.list.FeedItem as BaseRecyclerItem
import feed.list.PresenterCreator as ItemPresenterCreator

class QuestionImageTabItem(val selected: Boolean) : BaseRecyclerItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : ItemPresenterCreator<QuestionImageTabItem> {
            override fun getLayoutId(): Int = R.layout.ppl_mutiple_questions_img_tab_item

            override fun createViewHolder(
                view: View,
            ): ItemPresenter<QuestionImageTabItem> = QuestionImageTabHolder(view)

            override fun prepare(parent: RecyclerView) {
                ViewUtils.checkParent(parent)
            }
        }
    }

    override fun contentSameWith(other: Any?): Boolean {
        // Two tabs match when they have the same selected value. A null or non-tab item never
        // matches, so all selected tabs count as having the same content.
        return (other as? QuestionImageTabItem)?.selected == selected
    }
}
