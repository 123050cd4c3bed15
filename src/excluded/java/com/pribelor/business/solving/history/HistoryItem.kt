package com.pribelor.business.solving.history

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.design.ui.standard.res.R
import app.list.adapter.base.item.BaseItem
import app.question.feed.list.history.HistoryItemViewHolder
import app.question.feed.list.history.Question
import app.question.feed.list.util.QuestionUtils
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import kotlin.jvm.JvmField

class HistoryItem(
    val question: Question,
    val editable: Boolean,
    val checkable: Boolean,
    var clickListener: OnHistoryItemClickListener?,
    val position: Int,
    var visible: Boolean,
    var expanded: Boolean
) : BaseItem() {
    var selected = false
    /**
     * Computed once at construction; it does not follow later changes to `question`.
     */
    var premium = QuestionUtils.isPremium(question)
    var active = true
    var label = ""

    /**
     * Always false, so no two items are ever treated as the same when lists are compared.
     */
    override fun isSameAs(other: Any?): Boolean {
        return false
    }

    /**
     * False when statusFormat is null.
     */
    val hasStatusUpdate: Boolean
        get() = question.statusFormat?.isUpdated == true

    /**
     * Empty string when statusFormat or its tag is null.
     */
    val exampleTag: String
        get() = question.statusFormat?.exampleTag.orEmpty()

    fun toggleSelected() {
        selected = !selected
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<HistoryItem> =
            object : AllPresenterCreator<HistoryItem> {

                override fun layoutId() = R.layout.flutter_history_item

                // Always returns null after calling `zzh.a` on the parent.
                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    zzh.a(parentViewGroup)
                    return null
                }

                override fun create(itemView: View) = HistoryItemViewHolder(itemView)
            }
    }
}
