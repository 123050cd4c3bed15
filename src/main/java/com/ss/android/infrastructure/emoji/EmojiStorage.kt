package com.ss.android.infrastructure.emoji

import com.google.gson.reflect.TypeToken
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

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
     * Changes to this list are not written back to emojiUsed here.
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
}
