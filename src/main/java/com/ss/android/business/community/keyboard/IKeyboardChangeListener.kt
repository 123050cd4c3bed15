package com.ss.android.business.community.keyboard

/**
 * @Description 详见 [KeyboardContainer.setKeyboardChangeListener]
 */
interface IKeyboardChangeListener {
    /**
     * 键盘状态发生改变时回调
     * @param state 键盘状态 0：显示  1：隐藏
     * @param keyboardScreenLocation 键盘的y坐标（在整个屏幕中的位置）
     * @param keyboardHeight 键盘的高度
     */
    fun onKeyboardChanged(state: Int, keyboardScreenLocation: Int, keyboardHeight: Int)
}
