package app.chatinput.config

/** What a host tells its chat input about the answer: whether a reply is still coming in. */
data class ChatInputState(val isLoading: Boolean)
