package com.pribelor.business.concurrent_solving.result

import com.welsato.h.model_comm.proto.Model_Common

/**
 * A quotation shortcut of the result page: the text it shows, its key, its icon and the message
 * it sends to the chat.
 */
data class CyroTorResultItem(
    val displayText: String,
    val key: String,
    val icon: Model_Common.Image?,
    val messageText: String,
)
