package chat

/** Whether a panel's text input is blank (its send button off) or holds text. */
sealed interface ChatInputState

object ChatInputEmptyState : ChatInputState

object ChatInputFilledState : ChatInputState
