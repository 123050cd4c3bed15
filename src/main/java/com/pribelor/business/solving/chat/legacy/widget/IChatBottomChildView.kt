/*
 * Contract for panels hosted by ChatBottomContainerView: they attach and detach themselves through
 * addTo and removeFrom, receive chat messages, and get question, chat and tracking info.
 */
package com.pribelor.business.solving.chat.legacy.widget

import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo

interface IChatBottomChildView {
    fun acceptMessage(type: Int, chatMsg: ChatMode)

    fun acceptHideMessage(chatMsg: ChatMode)

    fun addTo(parent: ChatBottomContainerView)

    fun removeFrom(parent: ChatBottomContainerView)

    fun setChatInfo(questionId: String, chatId: String, solutionId: String, ticketCount: String, trackHandler: ITrackHandler?, pageInfo: PageInfo)
}
