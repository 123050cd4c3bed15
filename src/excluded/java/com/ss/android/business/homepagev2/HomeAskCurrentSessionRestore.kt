/*
 * Rebinds a pending session's attachments to the grid view through the fragment, using the session
 * and view fixed at construction.
 */
package com.ss.android.business.homepagev2

import com.pribelor.common.business.chatinput.media.ChatInputPendingSession
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView

internal class HomeAskCurrentSessionRestore(
    private val fragment: HomeGridFragment,
    private val homeGridView: HomeGridMVIView,
    private val session: ChatInputPendingSession,
) : () -> Unit {
    override fun invoke() {
        fragment.bindAttachments(homeGridView, session.attachments)
    }
}
