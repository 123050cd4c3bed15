/*
 * Defines a feed list item that shows a "view more" row for a comment's remaining replies. The
 * companion PRESENTER_CREATOR supplies the row layout and creates the holder. When the holder is
 * clicked, it swaps the row into a loading state and hands the stored comment to viewMoreClick.
 */
package com.ss.android.business.community

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.common.utility.view.gone as beGone
import com.ss.android.common.ext.show as beVisible
import com.ss.android.common.utility.view.click as clickN
import com.ss.android.common.utility.extension.getString
import com.renvenia.android.h.intelligence.R
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder

class AnswerCommentMore(
    val comment: Comment,
    val leftNumber: Int,
    val viewMoreClick: (Comment) -> Unit
) : BaseItem() {

    /**
     * Always false, so this item's content never counts as equal to another item's, even one built
     * from the same comment.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<AnswerCommentMore> {

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<AnswerCommentMore> {
                return AnswerCommentMoreHolder(view)
            }

            override fun layoutId(): Int {
                return R.layout.community_answer_comment_item_more
            }
        }
    }

    class AnswerCommentMoreHolder(item: View) : BaseViewHolder<AnswerCommentMore>(item) {

        private val moreLayout = item.findViewById<View>(R.id.community_view_more_layout)
        private val loadingLayout = item.findViewById<View>(R.id.community_view_loading_layout)
        private val moreText = item.findViewById<TextView>(R.id.community_view_more)

        /**
         * Each bind resets the row to the "more" state with loading hidden, so a recycled view
         * left loading by an earlier click shows the button again. A null item leaves the views
         * unchanged.
         */
        override fun bind(item: AnswerCommentMore?) {
            item?.run {
                moreLayout.beVisible()
                loadingLayout.beGone()
                // For example, a leftNumber of 5 is formatted into the string resource as its
                // argument.
                moreText.text = getString(R.string.community_answer_view_more, leftNumber)

                // Hiding the button before invoking the callback prevents a second tap while
                // loading. The callback receives the comment captured at bind time.
                moreLayout.clickN {
                    moreLayout.beGone()
                    loadingLayout.beVisible()
                    viewMoreClick(comment)
                }

            }
        }
    }
}
