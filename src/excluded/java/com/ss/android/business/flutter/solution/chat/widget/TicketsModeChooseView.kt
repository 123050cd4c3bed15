/*
 * Shows the ticket mode choice: a free get-answer button, a button that spends the ticket count
 * held by a TicketCountView, a grouping tag and a chances-left tag. Child views are looked up
 * lazily, so init must inflate the layout before reading any of them. setChancesLeft and
 * setIsGrouping both feed refreshChanceState, which decides what the tags show and whether free
 * clicks are enabled. The click setters show a loading state that the caller ends with the hide
 * methods.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.flutter.chat.IdRes
import app.common.base.flutter.chat.LayoutRes
import app.common.base.flutter.chat.StringRes
import app.common.base.view.changeHiddenState
import app.common.base.view.clickWithDebounce
import app.common.base.view.hide
import app.common.base.view.lazySafe
import app.common.base.view.show
import com.ss.android.ui_standard.ticket.TicketCountView

class TicketsModeChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val answerButtonLazy = lazySafe {
        findViewById<TicketsTeamButton>(IdRes.get_answer_button)
    }

    private val groupingTagLazy = lazySafe {
        findViewById<TextView>(IdRes.grouping_tag)
    }

    private val chanceLeftTagLazy = lazySafe {
        findViewById<TextView>(IdRes.chance_left_tag)
    }

    private val ticketsCountViewLazy = lazySafe {
        findViewById<TicketCountView>(IdRes.ticket_count_view)
    }

    private val userTicketButtonLazy = lazySafe {
        findViewById<TicketsTeamButton>(IdRes.user_one_ticket_button)
    }

    private val getAnswerButton by answerButtonLazy
    private val groupingTagView by groupingTagLazy
    private val chaneLeftTagView by chanceLeftTagLazy
    private val ticketsCountView by ticketsCountViewLazy
    private val userTicketButton by userTicketButtonLazy

    /**
     * -1 means no count has been set, which keeps the chances tag hidden and free clicks enabled.
     */
    private var chancesLeft = -1
    private var freeClickEnabled = true

    private var isGrouping = false

    /**
     * Keeps no local copy: reads and writes go straight to the TicketCountView.
     */
    var ticketsCount: Int
        get() {
            return ticketsCountView.curTicketNum
        }
        set(value) {
            ticketsCountView.setTicket(value)
        }


    init {
        LayoutInflater.from(context).inflate(LayoutRes.chat_tickets_model_choose_layout, this, true)
        getAnswerButton.setContentState(StringRes.flutter_tickets_get_answer)
        userTicketButton.setContentState(StringRes.flutter_tickets_user_one)
    }

    fun setChancesLeft(chanceLeft: Int) {
        this.chancesLeft = chanceLeft
        refreshChanceState()
    }

    fun setFreeClickListener(listener: (Boolean) -> Unit) {
        // Taps are ignored while loading; when free clicks are disabled the listener still runs,
        // receiving false, and no loading state is shown.
        getAnswerButton.clickWithDebounce {
            if (getAnswerButton.isLoading()) {
                return@clickWithDebounce
            }
            if (freeClickEnabled) {
                getAnswerButton.showLoadingState()
            }
            listener(freeClickEnabled)
        }
    }

    fun setIsGrouping(grouping: Boolean) {
        isGrouping = grouping
        groupingTagView.changeHiddenState(grouping)
        refreshChanceState()
    }

    fun setTicketsButtonClickListener(listener: (Int) -> Unit) {
        // Uses a plain click listener, so only the loading check blocks repeat taps; the listener
        // receives the count shown at tap time.
        userTicketButton.setOnClickListener {
            if (userTicketButton.isLoading()) {
                return@setOnClickListener
            }

            userTicketButton.showLoadingState()
            listener(ticketsCountView.curTicketNum)
        }
    }

    fun setTicketsCountViewClickListener(listener: () -> Unit) {
        ticketsCountView.clickWithDebounce {
            listener()
        }
    }

    fun hideAnswerLoading() {
        getAnswerButton.hideLoadingState()
    }

    fun hideUserTicketLoading() {
        userTicketButton.hideLoadingState()
    }

    private fun refreshChanceState() {
        if (chancesLeft >= 0 && !isGrouping) {
            chaneLeftTagView.show()
            // Counts 0 and 1 use the singular string and larger counts the plural one; for
            // example, 3 gives the plural string formatted with 3.
            if (chancesLeft <= 1) {
                chaneLeftTagView.text = resources.getString(StringRes.flutter_chance_left_one, chancesLeft)
            } else {
                chaneLeftTagView.text = resources.getString(StringRes.flutter_chance_left_other, chancesLeft)
            }
            // isGrouping is false in this branch, so this reduces to chancesLeft > 0; with 0
            // chances left, false is passed to the button style and to later taps.
            freeClickEnabled = chancesLeft > 0 || isGrouping
            getAnswerButton.updateButtonStyle(freeClickEnabled, true)
        } else {
            // Grouping, or no count having been set, hides the tag and always re-enables free
            // clicks.
            chaneLeftTagView.hide()
            getAnswerButton.updateButtonStyle(true, true)
            freeClickEnabled = true
        }
    }

}
