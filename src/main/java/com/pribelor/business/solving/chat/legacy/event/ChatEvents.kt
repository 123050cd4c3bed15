package com.pribelor.business.solving.chat.legacy.event

import com.pribelor.business.solving.chat.legacy.model.ChatMode

/** The chat's EventBus events: the message service's fetched messages, the polling service's visible list and the page's signals. */
class AddMsgEvent(val message: ChatMode?)

class AddMsgListEvent(val messages: List<ChatMode>?)

class MessageListEvent(val messages: List<ChatMode>?)

class HideBottomEvent(val mode: ChatMode?)

class NoPermissionEvent(val info: NoPermissionType)

class SingleMessageEvent
