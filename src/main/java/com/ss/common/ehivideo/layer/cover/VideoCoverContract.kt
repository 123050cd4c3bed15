/*
 * Declares a cover layer view that shows an image from a URI string.
 */
package com.ss.common.ehivideo.layer.cover

interface VideoCoverContract {
    interface LayerView {

        fun setImageUri(uriString: String)

        fun show()

        fun dismiss()
    }
}
