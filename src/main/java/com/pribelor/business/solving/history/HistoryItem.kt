/*
 * Models one row of the history list: it wraps a Question with flags for editing, selection,
 * premium state, visibility and expansion. It also registers a presenter creator that inflates
 * flutter_history_item and binds it with HistoryItemViewHolder.
 */
package com.pribelor.business.solving.history

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R
import app.feed.list.adapter.base.BaseItem
import app.question.feed.list.history.HistoryItemViewHolder
import app.question.feed.list.history.Question
import app.business.solving.history.refund.QuestionUtils
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import kotlin.jvm.JvmField

/**
 * The secondary constructor fills both editable and checkable from deletable, passes
 * itemCountInSection as position, and starts collapsed.
 */
class HistoryItem(
    val question: Question,
    val editable: Boolean,
    val checkable: Boolean,
    var clickListener: OnHistoryItemClickListener?,
    val position: Int,
    var visible: Boolean,
    var expanded: Boolean
) : BaseItem() {

    /** The list page's form: its rows, with the premium state and selection the page keeps. */
    constructor(
        question: Question,
        premium: Boolean,
        deletable: Boolean,
        expandListener: OnHistoryItemClickListener?,
        visible: Boolean,
        selected: Boolean,
        itemCountInSection: Int
    ) : this(question, deletable, deletable, expandListener, itemCountInSection, visible, false) {
        // Property initializers run inside the primary constructor, before this body, so these
        // assignments replace the isPremium-derived default and the false selection.
        this.premium = premium
        this.selected = selected
    }

    var selected = false
    var premium = QuestionUtils.isPremium(question)
    var active = true
    var label = ""

    /**
     * Reports different content from every other item, whatever it is compared with.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }

    /**
     * A missing statusFormat counts as not updated.
     */
    val hasStatusUpdate: Boolean
        get() = question.statusFormat?.isUpdated == true

    /**
     * A missing statusFormat or tag yields an empty string.
     */
    val exampleTag: String
        get() = question.statusFormat?.exampleTag.orEmpty()

    fun toggleSelected() {
        selected = !selected
    }

    companion object {
        /**
         * Together these annotations expose a static field named PRESENTER_CREATOR and keep it
         * through code shrinking.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<HistoryItem> =
            object : AllPresenterCreator<HistoryItem> {

                override fun layoutId() = R.layout.flutter_history_item

                // Always returns null, so the row is inflated from layoutId.
                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    return null
                }

                override fun create(itemView: View) = HistoryItemViewHolder(itemView)
            }
    }
}
