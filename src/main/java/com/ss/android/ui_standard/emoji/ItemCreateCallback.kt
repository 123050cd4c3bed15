/*
 * Default item creator, which returns no view, so the list shows plain text.
 */
package com.ss.android.ui_standard.emoji

import android.view.View

object ItemCreateCallback : (EmojiHolder) -> View? {
    override fun invoke(e: EmojiHolder): View? {
        return null
    }
}
