/*
 * Turns a quotation shortcut click into a selection question, pairing the quoted text with the
 * shortcut's key and label.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.common.business.chatinput.view.ChatInputQuotationShortcut

internal class QuotationShortcutClickHandler(
    private val view: CyroTorView,
) : (ChatInputQuotationShortcut) -> Unit {
    override fun invoke(shortcut: ChatInputQuotationShortcut) {
        // A null, empty or whitespace-only quotation makes the click do nothing.
        val selectedTextToAsk = view.chatInputController.chatInputStore.currentState().quotation?.selectedText?.takeIf { it.isNotBlank() }
            ?: return
        view.onSelectionAsk(
            selectedText = selectedTextToAsk,
            shortcutKey = shortcut.key,
            shortcutText = shortcut.text,
        )
    }
}
