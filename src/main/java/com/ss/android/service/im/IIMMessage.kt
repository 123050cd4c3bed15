/*
 * Read-only chat message: ids, ordering index, type and status codes, sender, content, timestamps,
 * extension map, emoji map of Long id lists, image and reference data.
 */
package com.ss.android.service.im

import app.core.api.model.im.RefInfo

interface IIMMessage {
    val id: Long
    val index: Long
    val msgType: Int
    val uuid: String
    val senderUid: Long
    val content: String
    val isVisible: Boolean
    val isFirstSystemMessage: Boolean
    val conversationId: String
    val createdAt: Long
    val msgStatus: Int
    val extMap: MutableMap<String, String>?
    val emojiMap: Map<String, List<Long>>
    val imageData: IMImageData?
    val refInfo: RefInfo
}
