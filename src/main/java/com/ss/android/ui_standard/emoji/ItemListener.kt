/*
 * Default click listener, which does nothing with the clicked emoji.
 */
package com.ss.android.ui_standard.emoji

object ItemListener : (EmojiHolder) -> Unit {
    override fun invoke(it: EmojiHolder) {

    }
}
