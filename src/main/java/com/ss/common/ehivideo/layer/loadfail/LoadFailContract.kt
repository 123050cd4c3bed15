/*
 * Declares a load-failure layer view and the callback it invokes to retry playback.
 */
package com.ss.common.ehivideo.layer.loadfail

internal interface LoadFailContract {
    interface LayerView {
        fun show()

        fun setCallback(callback: LayerViewCallback)

        fun dismiss()
    }

    interface LayerViewCallback {
        fun doRetryPlay()
    }
}
