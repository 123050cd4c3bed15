/*
 * Shows a chooser with a free get-answer button and a ticket button next to a ticket count, and
 * gates the free button on remaining chances and grouping state. setChancesLeft and setIsGrouping
 * both store their value and rerun updateChancesLeft, which sets the chance tag and the button's
 * enabled flag. The click listeners put a button into loading, which ignores further taps until
 * the matching reset method is called.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.widget.view.ext.clicks
import app.common.base.widget.view.ext.hide
import app.common.base.widget.view.ext.lazyInit
import app.common.base.widget.view.ext.show
import com.renvenia.android.h.intelligence.R.id as IdRes
import com.renvenia.android.h.intelligence.R.layout as LayoutRes
import com.renvenia.android.h.intelligence.R.string as StringRes
import com.ss.android.ui_standard.ticket.TicketCountView

class TicketsModeChooseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val getAnswerButton by lazyInit { findViewById<TicketsTeamButton>(IdRes.get_answer_button) }
    private val groupingTagView by lazyInit { findViewById<TextView>(IdRes.grouping_tag) }
    private val chaneLeftTagView by lazyInit { findViewById<TextView>(IdRes.chance_left_tag) }
    private val ticketsCountView by lazyInit { findViewById<TicketCountView>(IdRes.ticket_count_view) }
    private val userTicketButton by lazyInit { findViewById<TicketsTeamButton>(IdRes.user_one_ticket_button) }

    /**
     * A negative value hides the chance tag and keeps the free button enabled.
     */
    private var chancesLeft = -1
    private var getAnswerEnabled = true
    private var grouping = false

    /**
     * The layout must be inflated before the lazily found buttons are first touched here, or their
     * lookups would find nothing.
     */
    init {
        LayoutInflater.from(context)
            .inflate(LayoutRes.chat_tickets_model_choose_layout, this, true)
        getAnswerButton.setTextResource(StringRes.flutter_tickets_get_answer)
        userTicketButton.setTextResource(StringRes.ui_standard_1_ticket)
    }

    private fun updateChancesLeft() {
        if (chancesLeft < 0 || grouping) {
            chaneLeftTagView.hide()
            getAnswerButton.setButtonEnabled(enabled = true, keepBlack = true)
            getAnswerEnabled = true
            return
        }

        chaneLeftTagView.show()
        // Counts of 0 and 1 both use the singular string. For example, 0 shows that text and
        // disables the free button, while 3 uses the plural text and leaves the button enabled.
        if (chancesLeft <= 1) {
            chaneLeftTagView.text =
                resources.getString(StringRes.flutter_chance_left_one, chancesLeft)
        } else {
            chaneLeftTagView.text =
                resources.getString(StringRes.flutter_chance_left_other, chancesLeft)
        }
        getAnswerEnabled = chancesLeft > 0 || grouping
        getAnswerButton.setButtonEnabled(enabled = getAnswerEnabled, keepBlack = true)
    }

    fun getTicketsCount(): Int = ticketsCountView.curTicketNum

    fun setChancesLeft(value: Int) {
        chancesLeft = value
        updateChancesLeft()
    }

    /**
     * When enabled, the button enters loading and reports true. When disabled, it reports false
     * without loading. Taps made during loading are dropped.
     */
    fun setFreeClickListener(onClick: (Boolean) -> Unit) {
        getAnswerButton.clicks {
            if (!getAnswerButton.isLoading()) {
                if (getAnswerEnabled) {
                    getAnswerButton.showLoading()
                    onClick(true)
                } else {
                    onClick(false)
                }
            }
        }
    }

    fun setIsGrouping(value: Boolean) {
        grouping = value
        groupingTagView.show(value)
        updateChancesLeft()
    }

    /**
     * Reports the count currently held by the count view, not a value stored here.
     */
    fun setTicketsButtonClickListener(onClick: (Int) -> Unit) {
        userTicketButton.setOnClickListener {
            if (!userTicketButton.isLoading()) {
                userTicketButton.showLoading()
                onClick(ticketsCountView.curTicketNum)
            }
        }
    }

    fun setTicketsCount(value: Int) {
        ticketsCountView.setTicket(value)
    }

    fun setTicketsCountViewClickListener(onClick: () -> Unit) {
        ticketsCountView.clicks {
            onClick()
        }
    }

    fun resetAnswerButton() {
        getAnswerButton.hideLoading()
    }

    fun resetUserTicketButton() {
        userTicketButton.hideLoading()
    }
}
