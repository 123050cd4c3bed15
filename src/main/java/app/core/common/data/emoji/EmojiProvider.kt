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
        "[smile]" to "\uD83D\uDE04",
        "[wink]" to "\uD83D\uDE09",
        "[heart_eyes]" to "\uD83D\uDE0D",
        "[thinking]" to "\uD83E\uDD14",
        "[cry]" to "\uD83D\uDE22",
        "[clap]" to "\uD83D\uDC4F",
        "[fire]" to "\uD83D\uDD25",
        "[hundred]" to "\uD83D\uDCAF",
        "[pray]" to "\uD83D\uDE4F",
    )

    fun getAllEmojis(context: Context): List<Emoji> = emojis.map { (key, text) -> Emoji(key, text) }

    /** Null for a key that is not one of [getAllEmojis]. */
    fun find(key: String): Emoji? = emojis[key]?.let { Emoji(key, it) }
}
