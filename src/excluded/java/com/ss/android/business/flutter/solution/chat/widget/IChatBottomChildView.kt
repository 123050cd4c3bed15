/*
 * Contract for a panel hosted by ChatBottomContainerView, which calls addTo when attaching it and
 * removeFrom before clearing; the other methods pass it messages and chat context.
 */
package com.ss.android.business.flutter.solution.chat.widget

import com.welsato.common.track.ITrackHandler
import e.i.a.b.PageInfo
import e.q.a.g.j.j.a.z.ChatMessage

interface IChatBottomChildView {

    fun acceptHideMessage(message: ChatMessage)

    fun acceptMessage(bottomType: Int, message: ChatMessage)

    fun setChatInfo(
        chatId: String,
        questionId: String,
        tracker: ITrackHandler,
        pageInfo: PageInfo
    )

    fun addTo(container: ChatBottomContainerView)

    fun removeFrom(container: ChatBottomContainerView)
}
