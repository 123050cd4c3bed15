/*
 * Builds a CopilotStateManager bound to the copilot input area of a QueryResultView. Both input
 * views are looked up inside binding.copilotInputEnter. Clicks on the input are reported through
 * the supplied reduce function as a ReportInputClickButtonAction.
 */
package com.pribelor.business.fullpage.query.view

import android.graphics.Rect
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.CopilotStateManager
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import app.dispatch.ViewAction

internal class CopilotStateManagerFactory(
    private val host: QueryResultView,
    private val reduce: (ViewAction) -> Unit,
) : Function0<CopilotStateManager> {
    override fun invoke(): CopilotStateManager {
        // The position dispatcher fills a fresh Rect on each call and returns whether the answer
        // container is visible on screen. The click callback builds new track info each time so
        // page and fromPage reflect the current state.
        return CopilotStateManager(
            scene = host.binding.copilotInputEnter.findViewById<CopilotInputView>(R.id.copilotInputView),
            chatInput = host.binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView),
            inputPositionDispatcher = {
                val tempRect = Rect()
                host.binding.answerContainer.getGlobalVisibleRect(tempRect)
            },
            onClickCallback = {
                val trackInfo = host.createPageTrackInfo()
                reduce(
                    UIAction.ReportInputClickButtonAction(
                        position = "input_panel",
                        buttonName = "tab_tutor_input_text",
                        page = trackInfo.page,
                        fromPage = trackInfo.fromPage
                    )
                )
            }
        )
    }
}
