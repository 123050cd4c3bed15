/*
 * Models the question stem as either an image state or a text state. Each is a sealed set of
 * cases, so a when expression over them must cover every case.
 */
package com.pribelor.business.fullpage.query.view.stem

import com.ss.android.service.ppl.InitImageData

sealed interface StemState {

    // 题图状态
    sealed class ImageState(open val images: List<InitImageData>) : StemState {
        /**
         * Only this image case carries OCR strings alongside the images.
         */
        data class Normal(
            override val images: List<InitImageData>,
            val imageOcrs: List<String>,
        ) : ImageState(images)

        data class WaitingOcrText(override val images: List<InitImageData>) : ImageState(images)

        data class Error(override val images: List<InitImageData>) : ImageState(images)
    }

    // 题文状态
    sealed interface TextState : StemState {
        data class Normal(val text: String) : TextState

        object EmptyText : TextState

        object OtherText : TextState
    }
}
