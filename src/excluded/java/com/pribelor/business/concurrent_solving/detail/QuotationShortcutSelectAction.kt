/*
 * Handles a tapped quotation shortcut. When the current draft quotes non-blank text, that text
 * goes to the view's selection action along with the shortcut's key and text; otherwise nothing
 * happens.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.common.business.chatinput.view.ChatInputQuotationShortcut

private class QuotationShortcutSelectAction(
    private val view: CyroTorProDetailView
) : (ChatInputQuotationShortcut) -> Unit {
    override fun invoke(shortcut: ChatInputQuotationShortcut) {
        val quotation = view.binding.chatInput.getDraft().quotation ?: return
        quotation.text?.takeIf { it.isNotBlank() }?.let { text ->
            view.onSelectionAction(
                selectedText = text,
                optionKey = shortcut.key,
                userQuery = shortcut.text
            )
        }
    }
}
