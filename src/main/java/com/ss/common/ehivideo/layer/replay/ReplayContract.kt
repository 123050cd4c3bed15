/*
 * A replay layer view is shown and dismissed, and it reports a replay request through its
 * callback.
 */
package com.ss.common.ehivideo.layer.replay

interface ReplayContract {

    interface LayerViewCallback {
        fun doReplay()
    }

    interface LayerView {
        fun show()

        fun setCallback(callback: LayerViewCallback)

        fun dismiss()
    }
}
