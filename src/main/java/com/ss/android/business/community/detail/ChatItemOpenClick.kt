/*
 * Click listener that ignores the tapped view and sets the shared chat state to 1.
 */
package com.ss.android.business.community.detail

import android.view.View
import app.main.core.business.community.page.ConversationObserver

class ChatItemOpenClick(val activity: ConversationObserver) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.activity.chatInputViewModel.setChatState(1)
    }
}
