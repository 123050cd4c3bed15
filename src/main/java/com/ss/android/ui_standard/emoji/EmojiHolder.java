package com.ss.android.ui_standard.emoji;

/**
 * Holds no state or behavior of its own.
 */
public final class EmojiHolder {
}
