/*
 * Builds the quotation shortcuts view for the query result screen's chat input. Each call of the
 * factory creates a fresh view from the result view's context. A shortcut click reads the chat
 * input's current draft quote and sends actions through the result view's uiActionHandler.
 */
package com.pribelor.business.ppl.query.view

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.common.business.chatinput.view.ChatInputQuotationShortcutsView
import com.pribelor.common.business.chatinput.view.ChatInputView
import freechatdata.ObleLiaInput

internal class QuotationShortcutsViewFactory(private val resultView: QueryResultView) : () -> ChatInputQuotationShortcutsView {
    override fun invoke(): ChatInputQuotationShortcutsView {
        return ChatInputQuotationShortcutsView(resultView.context).apply {
            // The chat input is looked up when the shortcut is clicked, so the quote read is the
            // one in the draft at that moment.
            setOnShortcutClickListener { shortcut ->
                val chatInputView =
                    resultView.binding.inputLayout.findCachedViewById(R.id.chatInputView) as ChatInputView
                // A null quote, null text or blank text skips every action; for example, a quote
                // of "  " sends nothing.
                chatInputView.currentDraft().quote?.text?.takeIf { it.isNotBlank() }?.let { text ->
                    resultView.uiActionHandler(UIAction.ResetAnswer)
                    // The quoted text becomes selectedText and the shortcut label becomes the
                    // prompt. The answer is reset first, so the submitted question starts on a
                    // cleared answer.
                    resultView.uiActionHandler(
                        UIAction.AnswerViewUIAction.QuoteShortcut(
                            selectedText = text,
                            shortcutPrompt = shortcut.label,
                        )
                    )
                    // Submission is dispatched last, after the reset and the quote action, with
                    // the shortcut type, quoted text and label.
                    resultView.uiActionHandler(UIAction.AnswerViewUIAction.SubmitQuestion(
                        question = ObleLiaInput.fromQuotationShortcut(shortcut.type, text, shortcut.label),
                        traceId = "",
                        isFromShortcutPrompt = false,
                    ))
                }
            }
        }
    }
}
