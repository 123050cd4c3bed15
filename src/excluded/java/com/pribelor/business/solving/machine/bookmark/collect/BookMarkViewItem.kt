/*
 * Holds one bookmarked question row for a presenter-based RecyclerView list: its text or image
 * stem, question id, creation time and edit status, plus callbacks for item clicks and removal
 * checks. The companion PRESENTER_CREATOR ties this item type to its layout and to
 * BookMarkViewItemViewHolder.
 */
package com.pribelor.business.solving.machine.bookmark.collect

import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.d0_2
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.model_comm.proto.Model_Common
import presenter.PresenterCreator
import presenter.PresenterItem
import viewholder.PresenterViewHolder

class BookMarkViewItem(
    lifecycleOwner: BookMarkListActivity,
    val status: d0_2<EditStatus>,
    var stemText: String?,
    var questionId: Long,
    val stem: Stem,
    val createTime: Long,
    val removable: Boolean,
    val onRemoveCheck: (Int, Boolean) -> Unit,
    val onItemClick: (BookMarkViewItem) -> Unit
) : PresenterItem(){
    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: PresenterCreator<BookMarkViewItem> =
            object : PresenterCreator<BookMarkViewItem> {
                override fun layoutId(): Int {
                    return R.layout.solving_item_book_mark
                }

                override fun createViewHolder(view: View): PresenterViewHolder<BookMarkViewItem> {
                    return BookMarkViewItemViewHolder(view)
                }

                override fun onBindParent(parentViewGroup: RecyclerView) {}
            }
    }

    /**
     * Returns false for any other item, so no two items are ever reported as having the same
     * content.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }

    interface Stem{

        data class TextStem(val text: String?): Stem
        data class ImageStem(val img: Model_Common.Image?): Stem
    }
}
