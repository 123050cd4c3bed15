/*
 * Declares callbacks for keyboard shown and hidden, each given a height.
 */
package com.ss.android.common.utility.keyboard;

/**
 * 键盘可见性监听器
 */
public interface KeyboardVisibilityListener {
    void onKeyboardShown(int height);
    void onKeyboardHidden(int height);
}
