package com.ss.android.business.message

/**
 * One notice of the message list, as MessageViewModel builds it from a notice of the list response.
 */
data class MessageItem(
    val createTime: Long,
    val id: Long,
    val type: Int,
    val subType: Int,
    val hasRead: Boolean,
    val refId: Long,
    val isShow: Boolean,
    val showIcon: String?,
    val content: String?,
    val labelUrl: String?,
    val skipUrl: String?,
) {
    /**
     * A notice is listed only when it has an id and text to show.
     */
    val isValid: Boolean
        get() = id > 0 && !content.isNullOrEmpty()
}
