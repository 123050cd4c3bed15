/*
 * A draft has content if it holds text, a quotation or any attachment.
 */
package com.pribelor.business.concurrent_solving.result

import app.chatinput.config.ChatInputDraft

fun ChatInputDraft.hasContent(): Boolean {
    return text.isNotEmpty() || quotation != null || attachments.isNotEmpty()
}
