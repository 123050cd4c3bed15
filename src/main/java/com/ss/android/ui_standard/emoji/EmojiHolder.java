package com.ss.android.ui_standard.emoji;

/**
 * One emoji: its stored key (such as "[joy]", the form EmojiStorage keeps) and the text shown.
 */
public final class EmojiHolder {
    public final String key;
    public final String emoji;

    public EmojiHolder(String key, String emoji) {
        this.key = key;
        this.emoji = emoji;
    }
}
