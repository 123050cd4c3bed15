/*
 * Bridges text-selection tooltip events from the answer web view to the component's UI actions. A
 * JS event locks page scroll and marks the input guide as interrupted, and dismissing undoes both.
 * Selection actions open a chat about the selected content, update the selection, or hand it to
 * the custom ask-AI flow, and each also reports a text-tool click.
 */
package com.pribelor.business.ppl.query.view

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.ss.android.business.web.tooltips.ToolTipJsListener
import com.ss.android.common.utility.extension.getString
import copilot.prefs.CopilotPrefs
import oblelia.data.ObleLiaData
import org.json.JSONObject

class TooltipListener(private val component: QueryAnswerComponent): ToolTipJsListener {

    override fun onDismiss() {
        component.uiActionCallback?.invoke(UIAction.EnablePageScrollAction(true))
        component.uiActionCallback?.invoke(UIAction.InputGuideOutsideInterruptAction(false))
    }

    override fun onJsEvent(jsonObject: JSONObject?) {
        // The tools-used mark is stored through CopilotPrefs on every JS event, and scroll stays
        // off until onDismiss turns it back on.
        CopilotPrefs.markToolsUsed()
        component.uiActionCallback?.invoke(UIAction.HideToolGuideAction)
        component.uiActionCallback?.invoke(UIAction.InputGuideOutsideInterruptAction(true))
        component.uiActionCallback?.invoke(UIAction.EnablePageScrollAction(false))
        component.uiActionCallback?.invoke(UIAction.AddDebugInfoAction("show toolTips"))
    }

    /**
     * onShow and onHide only report clicks, as "select" and "copy" respectively, with no content.
     */
    override fun onShow() {
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.ReportTextToolClickAction("select", null)
        )
    }

    override fun onHide() {
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.ReportTextToolClickAction("copy", null)
        )
    }

    override fun showTooltip(content: String, key: String, text:String) {
        component.uiActionCallback?.invoke(UIAction.ShowModelGuideAction)
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.ReportTextToolClickAction(key, content)
        )
        // An empty text falls back to the selection-clarify string resource, while content and key
        // are passed on unchanged, with an empty id and false as in the recommended-question case
        // of OpenChatHandler.
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.OpenChatAction(
                ObleLiaData.ObleLiaFactory.fromSelectAsk(
                    text.ifEmpty { getString(R.string.ppl_selection_clarify) },
                    content,
                    key,
                ),
                "",
                false
            )
        )
    }

    override fun updateTooltipText(content: String) {
        component.uiActionCallback?.invoke(UIAction.ParagraphSelectionContentChangeAction(content))
        component.uiActionCallback?.invoke(UIAction.ShowModelGuideAction)

    }

    override fun hideTooltip(content: String) {
        component.uiActionCallback?.invoke(UIAction.CustomToolTipsAskAIAction(content))
        component.uiActionCallback?.invoke(UIAction.ShowModelGuideAction)
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.ReportTextToolClickAction("free_dialogue", null)
        )
    }
}
