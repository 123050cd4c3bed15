/*
 * Declares a feedback layer view, which can show with or without tips, and the callback it reports
 * clicks to with a position.
 */
package com.ss.common.ehivideo.layer.feedback

import android.os.Bundle

interface FeedbackContract {

    interface LayerViewCallback {
        fun feedbackClick(position: Long)
    }

    interface LayerView {
        fun setCallback(callback: LayerViewCallback?)

        fun updateData(data: Bundle?)

        fun show(withTips: Boolean)

        fun dismiss(tipOnly: Boolean)

        fun getShowStatus(): Int

        fun resetTips()
    }
}
