/*
 * Declares the view a pre-playback layer must provide and the callback that view uses to ask for
 * playback.
 */
package com.ss.common.ehivideo.layer.beforeplay

import android.os.Bundle

interface ForePlayerContract {
    interface LayoutCallback {
        fun doPlay(): Boolean
    }

    interface LayerView {

        fun show()

        fun setCallback(callback: ForePlayerContract.LayoutCallback)

        fun updateData(data: Bundle?)

        fun dismiss()

        fun destroy()
    }
}
