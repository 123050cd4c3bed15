/*
 * Inflates the chat rating panel layout into itself at construction and forwards ticket data to
 * the embedded RatingContentView. The embedded view is found once and kept in a per-id cache.
 * updateRating binds it with the CHAT rating type, which also installs its click listeners, while
 * setTicketCount only refreshes the ticket text.
 */
package com.ss.android.business.flutter.solution.chat.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import lib.app.base.business.main.R
import lib.app.base.business.main.page.chat.rating.widget.RatingType

class RatingPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var viewCache: HashMap<Int, View?>? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.chat_rating_panel_layout, this, true)
    }

    fun updateRating(ticketCount: Int, ticketIndex: Int) {
        findViewCached<RatingContentView>(R.id.rating_content_view)?.let {
            it.bind(ticketCount, ticketIndex, RatingType.CHAT)
        }
    }

    fun setTicketCount(ticketCount: Int) {
        findViewCached<RatingContentView>(R.id.rating_content_view)?.setTicketCount(ticketCount)
    }

    /**
     * Same lookup as in RatingContentView: a missing view is stored as null and searched for again
     * on the next call.
     */
    private inline fun <reified T : View> findViewCached(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as? T
    }
}
