/*
 * Keeps the manager's chat input view in line with the soft keyboard. On show it makes the view
 * visible, pads its bottom by the keyboard height and reports the height to the front end. On hide
 * it clears the padding, reports zero, deactivates the view and hides it.
 */
package com.pribelor.business.drabetia.jsb;

import android.view.View;

import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener;
import com.ss.android.common.utility.ui.PaddingUtils;

/**
 * 外语学习输入框键盘监听器
 *
 * 职责：
 * 1. 键盘显示时 填充输入框内边距到底部以及发送键盘高度到前端
 * 2. 键盘隐藏时,恢复输入框内边距并隐藏输入框
 */
public final class DrabeTiaKeyboardListener implements KeyboardVisibilityListener {

    public final DrabeTiaChatInputManager manager;

    public DrabeTiaKeyboardListener(DrabeTiaChatInputManager manager) {
        this.manager = manager;
    }

    @Override
    public void onKeyboardShown(int height) {
        // 键盘显示时填充内边距到底部
        manager.chatInputView.setVisibility(View.VISIBLE);
        // The padding matches the keyboard height exactly, so an 800 px keyboard gives 800 px of
        // bottom padding.
        PaddingUtils.setBottomPadding(height, manager.chatInputView);
        // 键盘显示,发送键盘高度到前端（1 表示显示）
        manager.sendKeyboardChange(1, height);
    }

    @Override
    public void onKeyboardHidden(int height) {
        // 键盘隐藏时底部内边距置 0
        PaddingUtils.setBottomPadding(0, manager.chatInputView);
        // 键盘隐藏发送 0 表示隐藏
        manager.sendKeyboardChange(0, 0);
        // 键盘隐藏,取消输入框激活状态并隐藏输入视图
        manager.chatInputView.setActivated(false);
        manager.chatInputView.setVisibility(View.GONE);
    }
}
