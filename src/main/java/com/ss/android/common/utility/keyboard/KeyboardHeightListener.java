/*
 * Declares a callback reporting a keyboard height as an integer.
 */
package com.ss.android.common.utility.keyboard;

/**
 * 简单的键盘高度监听器
 */
public interface KeyboardHeightListener {
    void onHeightChanged(int height);
}
