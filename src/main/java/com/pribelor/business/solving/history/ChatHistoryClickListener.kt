package com.pribelor.business.solving.history

import android.view.View

/** The detail page's chat history link opens the question's chat. */
class ChatHistoryClickListener(private val activity: HistoryDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openChatPage()
    }
}
