package app.event

import com.pribelor.business.review.detail.ReviewMessageBridge
import app.dispatch.UiEvent

/**
 * chat面板事件
 */
data class OpenChatEvent(
    val chatData: OpenChatAction.ChatData,
    val handler: ReviewMessageBridge
) : UiEvent
