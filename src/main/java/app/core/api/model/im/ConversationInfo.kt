package app.core.api.model.im

/**
 * The state of one IM conversation, as the IM service reports it.
 */
class ConversationInfo
