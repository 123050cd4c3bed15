/*
 * Callback with no arguments that sets the activity's shared chat state to 1.
 */
package com.ss.android.business.community.detail

import app.main.core.business.community.page.ConversationObserver

class ChatItemOpenAction(val activity: ConversationObserver) : Function0<Unit> {
    override fun invoke() {
        activity.activity.chatInputViewModel.setChatState(1)
    }
}
