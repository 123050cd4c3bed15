/*
 * Represents one image tab in a recycler list, flagged as either the cover tab or not. Its
 * presenter creator links the item to the tab layout and to QuestionImageTabHolder, and content
 * comparison uses only the flag.
 */
package com.pribelor.business.ppl.question.questionimage

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.app.business.question.image.widget.QuestionImageTabHolder
import com.renvenia.android.h.intelligence.R
import common.extensions.ViewUtils
import feed.list.FeedItem as BaseRecyclerItem
import com.widget.list.adapter.item.PresenterCreator as ItemPresenterCreator
import feed.holder.BaseViewHolder as ItemPresenter

class QuestionImageTabItem(val isCoverTab: Boolean) : BaseRecyclerItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : ItemPresenterCreator<QuestionImageTabItem>() {
            override fun getLayoutId(): Int = R.layout.ppl_mutiple_questions_img_tab_item

            override fun createViewHolder(
                view: View,
            ): ItemPresenter<QuestionImageTabItem> = QuestionImageTabHolder(view)

            // Returns null after the parent check, so this method builds no view.
            override fun createView(parent: ViewGroup): View? {
                ViewUtils.checkParent(parent)
                return null
            }
        }
    }

    override fun contentSameWith(other: Any?): Boolean {
        // A null or non-tab other yields null, which never equals a Boolean, so the result is
        // false.
        return (other as? QuestionImageTabItem)?.isCoverTab == isCoverTab
    }
}
