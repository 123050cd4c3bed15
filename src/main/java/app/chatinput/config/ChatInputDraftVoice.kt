/*
 * Reads a draft's voice flag from its extension map as 1 or 0.
 */
package app.chatinput.config

/**
 * A missing, non-numeric or non-1 value gives 0, but 1.5 truncates to 1.
 */
fun ChatInputDraft.hasVoiceContent(): Int =
    (extension["is_have_voice_content"] as? Number)?.toInt()
        ?.takeIf { it == 1 }
        ?.let { 1 }
        ?: 0
