/*
 * Enumerates the widget actions: posting images or messages, removing images and scroll taps.
 */
package com.ss.android.business.community.widget

enum class ActionType {
    /**
     * 发送图片
     */
    POST_IMG,
    /**
     * 点击发送消息
     */
    ON_POST,

    /**
     * 图片移除
     */
    IMAGE_REMOVE,
    SCROLL_TAP
}
