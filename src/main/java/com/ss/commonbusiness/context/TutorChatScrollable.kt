package com.ss.commonbusiness.context

/**
 * The live tutor tab, scrolled to its latest message when a route selects it while it is already
 * the selected tab.
 */
interface TutorChatScrollable {
    fun scrollToBottom()
}
