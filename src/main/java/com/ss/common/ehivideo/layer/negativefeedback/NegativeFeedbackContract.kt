/*
 * Declares a negative-feedback panel view and the callback that receives its dismissal or the
 * selected Long values.
 */
package com.ss.common.ehivideo.layer.negativefeedback

interface NegativeFeedbackContract {
    interface LayerView {
        fun setCallback(callback: LayerViewCallback?)

        fun show()

        fun dismiss()
    }

    interface LayerViewCallback {
        fun dismiss()

        fun confirm(selected: List<Long>)
    }
}
