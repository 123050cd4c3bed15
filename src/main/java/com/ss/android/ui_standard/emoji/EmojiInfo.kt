package com.ss.android.ui_standard.emoji

/** The reply sheet's name for an emoji of [EmojiListView]. */
typealias EmojiInfo = EmojiHolder
