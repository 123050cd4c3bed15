/*
 * Inflates the chat rating panel layout and passes each call on to the `RatingContentView` it
 * contains. It always binds that view in CHAT layout. Every method looks the child up again and
 * does nothing when the child is missing or of another type.
 */
package com.pribelor.business.solving.chat.legacy.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R

class RatingPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    init {
        LayoutInflater.from(context).inflate(R.layout.chat_rating_panel_layout, this, true)
    }

    /**
     * The ticket count is non-null here, so this path never hides the ticket label.
     */
    fun bind(remainingTicket: Int, sourceType: Int) {
        (findViewById<View>(R.id.rating_content_view) as? RatingContentView)
            ?.bind(remainingTicket, sourceType,RatingLayoutType.CHAT)
    }

    fun setTicketCount(remainingTicket: Int) {
        (findViewById<View>(R.id.rating_content_view) as? RatingContentView)
            ?.setTicketCount(remainingTicket)
    }

    fun setOnSubmitResult(onStartSubmit: () -> Unit = {}, onSubmitResult: (Boolean) -> Unit) {
        (findViewById<View>(R.id.rating_content_view) as? RatingContentView)
            ?.setSubmitCallback(onStartSubmit, onSubmitResult)
    }

}
