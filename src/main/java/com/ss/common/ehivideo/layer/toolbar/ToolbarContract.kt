/*
 * Defines the contract between a video toolbar view and its host. The view calls the callback to
 * read playback state, such as the playing flag, title, duration, speed and clarity. It also calls
 * the callback to request play or pause, seeking, full-screen changes and speed or clarity
 * choices. The host pushes play-button, progress, buffer and screen-state updates back into the
 * view.
 */
package com.ss.common.ehivideo.layer.toolbar

interface ToolbarContract {

    interface LayerViewCallback {
        val isVideoPlaying: Boolean
        fun cancelDismissToolbar()
        fun autoDismissToolbar()
        fun togglePlayOrPause()
        fun toggleSeekProgress(targetProcessPercent: Float)
        /**
         * Maps a seek fraction, given as a Float, to a playback position returned as a Long.
         */
        fun getSeekPos(seekPercent: Float): Long
        fun toggleEnterFullScreen()
        fun toggleExitFullScreen()
        val currentTitle: String
        val duration: Int
        val currentSpeed: Int
        fun toggleChooseSpeed()
        /**
         * Nullable, so an implementation may report no clarity at all.
         */
        val currentClarity: String?
        fun toggleChooseClarity()
    }

    interface LayerView {
        /**
         * 设置回调
         */
        fun setCallback(callback: LayerViewCallback)
        /**
         * 显示工具 bar
         */
        fun show(show: Boolean)

        /**
         * Returns the bottom bar height, which is asked for separately for full-screen and normal
         * layouts.
         */
        fun getBottomLayoutHeight(fullScreen: Boolean): Int
        /**
         * 更新播放按钮显示
         */
        fun updatePlayBtn()
        /**
         * 更新播放位置
         */
        fun updatePlayProcessTime(current: Long, duration: Long)
        /**
         * 更新视频缓冲进度
         */
        fun updateBufferProcess(process: Int)
        /**
         * 更新视频播放的屏幕状态
         */
        fun switchScreenState(fullScreen: Boolean)
        /**
         * 解除监听
         */
        fun unRegisterListener()
    }
}
