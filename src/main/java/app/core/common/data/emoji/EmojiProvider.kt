package app.core.common.data.emoji

import android.content.Context
import com.ss.android.ui_standard.emoji.EmojiHolder

/** The emoji picker's name for an emoji of the list view. */
typealias Emoji = EmojiHolder

/** The emojis the community pages offer, keyed as EmojiStorage stores them. */
object EmojiProvider {
    private val emojis = linkedMapOf(
        "[heavy_heart]" to "\u2764\uFE0F",
        "[waving]" to "\uD83D\uDC4B",
        "[joy]" to "\uD83D\uDE02",
        "[thumbs_up]" to "\uD83D\uDC4D",
        "[popper]" to "\uD83C\uDF89",
    )

    fun getAllEmojis(context: Context): List<Emoji> = emojis.map { (key, text) -> Emoji(key, text) }

    /** Null for a key that is not one of [getAllEmojis]. */
    fun find(key: String): Emoji? = emojis[key]?.let { Emoji(key, it) }
}
