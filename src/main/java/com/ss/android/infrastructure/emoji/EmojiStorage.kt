package com.ss.android.infrastructure.emoji

import app.core.common.data.emoji.EmojiProvider
import com.google.gson.reflect.TypeToken
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.ui_standard.emoji.EmojiHolder

object EmojiStorage {
    /**
     * The key "emji_used" differs from the file name and must stay as spelled, or the stored list
     * is no longer found.
     */
    var emojiUsed by SharedPreferenceDelegate(HSharedPreferences("emoji_used"), "emji_used", "")
    val DEFAULT_EMOJIS =
        listOf(
            "[heavy_heart]",
            "[waving]",
            "[joy]",
            "[thumbs_up]",
            "[popper]",
        )
    /**
     * Most recent first. Changes to this list are written back to emojiUsed by [recordUsage] only.
     */
    val USED_EMOJIS = ArrayList<String>()

    /**
     * Runs once, on first access to the object. Malformed JSON is swallowed, leaving USED_EMOJIS
     * empty.
     */
    init {
        val local = emojiUsed
        if (local.isNotEmpty()) {
            val itemType = object : TypeToken<List<String>>() {}.type
            ExtensionUtils.runSafely({
                val emojiList: List<String>? = GsonUtils.fromJsonType(local, itemType)
                if (emojiList != null) {
                    USED_EMOJIS.addAll(emojiList)
                }
            }, null)
        }
    }

    /** Moves the emoji to the front of the used list and stores the list. */
    fun recordUsage(emoji: EmojiHolder) {
        USED_EMOJIS.remove(emoji.key)
        USED_EMOJIS.add(0, emoji.key)
        emojiUsed = GsonUtils.toJson(USED_EMOJIS)
    }

    /**
     * Up to [count] emojis, the most recently used first; with [withDefaults] the default emojis
     * not used yet fill the rest.
     */
    fun getEmojis(count: Int, withDefaults: Boolean): List<EmojiHolder> {
        val keys = if (withDefaults) (USED_EMOJIS + DEFAULT_EMOJIS).distinct() else USED_EMOJIS
        return keys.mapNotNull { EmojiProvider.find(it) }.take(count)
    }

    fun getFrequentlyUsed(count: Int, withDefaults: Boolean): List<EmojiHolder> = getEmojis(count, withDefaults)
}
