/*
 * Pairs a speed-picker view, shown with a list of integer speeds, with a callback that reads the
 * current speed, applies a chosen one and hides the layer.
 */
package com.ss.common.ehivideo.layer.playspeed

interface PlaySpeedContract {

    interface LayerViewCallback {
        fun getCurrentSpeed(): Int
        fun doChangePlaySpeed(targetSpeed: Int)
        fun hideSpeedLayer()
        fun showToolbar()
    }

    interface LayerView {


        fun show(speedList: List<Int>)
        fun setCallback(callback: LayerViewCallback)
        fun dismiss()
    }
}
