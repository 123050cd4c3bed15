/*
 * Translates the answer web view's tooltip callbacks into UI actions. onJsEvent turns off page
 * scrolling and interrupts the input guide. onDismiss turns both back, so scrolling stays off from
 * an event until the next dismiss. onShow, onHide and hideTooltip each report one text-tool click
 * type.
 */
package com.pribelor.business.fullpage.query.view

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.ss.android.business.web.tooltips.ToolTipJsListener
import copilot.CopilotPreferences
import org.json.JSONObject

class TooltipActionHandler(val component: QueryAnswerComponent) : ToolTipJsListener {
    override fun showTooltip(content: String, key: String, text: String) {
    }

    override fun updateTooltipText(content: String) {
    }

    /**
     * Forwards content as an ask-AI request, marks the text tool guide as clicked and reports a
     * free_dialogue click.
     */
    override fun hideTooltip(content: String) {
        component.uiActionListener?.invoke(UIAction.CustomToolTipsAskAIAction(content))
        component.uiActionListener?.invoke(UIAction.ClickTextToolGuideAction)
        component.uiActionListener?.invoke(
            UIAction.AnswerViewUIAction.ReportTextToolClickAction(
                clickType = "free_dialogue",
            )
        )
    }

    override fun onJsEvent(data: JSONObject?) {
        // Tool usage is recorded before any UI action and is not guarded by the listener check, so
        // it happens even with no listener attached.
        CopilotPreferences.markToolsUsed()
        component.uiActionListener?.invoke(UIAction.DismissDialogAction)
        component.uiActionListener?.invoke(UIAction.InputGuideOutsideInterruptAction(true))
        component.uiActionListener?.invoke(UIAction.EnablePageScrollAction(false))
        component.uiActionListener?.invoke(
            UIAction.AddDebugInfoAction(
                "show toolTips"
            )
        )
    }

    override fun onDismiss() {
        component.uiActionListener?.invoke(UIAction.EnablePageScrollAction(true))
        component.uiActionListener?.invoke(UIAction.InputGuideOutsideInterruptAction(false))
    }

    override fun onShow() {
        component.uiActionListener?.invoke(
            UIAction.AnswerViewUIAction.ReportTextToolClickAction(
                clickType = "select",
            )
        )
    }

    override fun onHide() {
        component.uiActionListener?.invoke(
            UIAction.AnswerViewUIAction.ReportTextToolClickAction(
                clickType = "copy",
            )
        )
    }
}
