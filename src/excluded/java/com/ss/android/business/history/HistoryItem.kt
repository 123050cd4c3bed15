/*
 * Wraps one question as a feed entry and carries its list state: deletion mode, checked and
 * selected flags, visibility and a label. The companion's PRESENTER_CREATOR ties this item to the
 * flutter_history_item layout and builds a HistoryItemPresenter for each view. statusText turns
 * the question's status type code into display text.
 */
package com.ss.android.business.history

import android.view.View
import androidx.annotation.Keep
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.fenrozo.commonbusiness.feed.base.FeedItem
import com.fenrozo.commonbusiness.feed.base.presenter.FeedPresenter
import com.ss.android.business.R
import com.ss.android.business.ticket.TicketRefundRepository
import com.ss.android.common.utility.context.BaseApplication

class HistoryItem(
        val question: MODEL_QUESTION.Question,
        val isSingle: Boolean,
        isPending: Boolean,
        var onItemClick: OnHistoryItemClickListener?,
        val size: Int,
        var isDeleting: Boolean = false,
        var isChecked: Boolean = false
) : FeedItem() {
    companion object {
        /**
         * The annotations keep the creator from being shrunk away and expose it as a plain static
         * field under this exact name.
         */
        @Keep @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<HistoryItem> {
            override fun layoutId(): Int = R.layout.flutter_history_item

            override fun create(view: View): FeedPresenter<HistoryItem> {
                return HistoryItemPresenter(view)
            }

        }
    }

    /**
     * This is evaluated once at construction and is not recomputed by this class. It is a var, so
     * callers can overwrite it.
     */
    var isAvailable = TicketRefundRepository.isAvailable(question)
    var isVisible: Boolean = true
    var isSelected: Boolean = false
    var label: String = ""

    // label shown for the question's status type code
    val statusText: String
        get() {
            // Strings are resolved through the application context on each read instead of being
            // cached.
            val context = BaseApplication.application
            return when (question.statusFormat?.statusType) {
                10 -> {
                    context.getString(R.string.flutter_waiting)
                }
                3 -> {
                    context.getString(R.string.flutter_solving)
                }
                2 -> {
                    context.getString(R.string.flutter_inviting)
                }
                4 -> {
                    context.getString(R.string.flutter_new_answer)
                }
                // Types 5 and 12 both show the revised string. Type 11, a null statusFormat and
                // any unlisted type give an empty string.
                5 -> {
                    context.getString(R.string.flutter_revised)
                }

                // Type 7 uses the tag sent with the question instead of a resource, falling back
                // to empty when the tag or statusFormat is null.
                7 -> {
                    question.statusFormat?.exampleTag ?: ""
                }
                12 -> {
                    context.getString(R.string.flutter_revised)
                }
                8 -> {
                    context.getString(R.string.flutter_reviewing)
                }
                11 -> {
                    ""
                }
                13 -> {
                    context.getString(R.string.flutter_grouping)
                }
                14 -> {
                    context.getString(R.string.flutter_group_failed)
                }
                else -> ""
            }
        }

    override fun isSameContent(other: Any?): Boolean =false

    fun toggleSelected() {
        isSelected = !isSelected
    }
}
