/*
 * States the stem view can render, split into image states that carry an image list and text
 * states. toStemState in QuestionStemMapper produces them.
 */
package com.pribelor.business.ppl.query.view.stem

import com.ss.android.service.ppl.InitImageData

interface StemState {

    /**
     * images is open, so each data subclass overrides it as a constructor property, which includes
     * it in equals, copy and toString.
     */
    sealed class ImagesStemState(open val images: List<InitImageData>) : StemState {

        /** 图片和图片对应的ocr识别文本都有，就可以显示 */
        data class Normal(
            override val images: List<InitImageData>,
            val imageOcrs: List<String>,
        ) : ImagesStemState(images)

        /**
         * Error keeps the image list but carries no OCR text.
         */
        data class Error(
            override val images: List<InitImageData>,
        ) : ImagesStemState(images)

        /** 需要等等，拿到 OcrInfo Event 之后会显示正常的状态 */
        data class WaitingOcrText(
            override val images: List<InitImageData>,
        ) : ImagesStemState(images)
    }

    sealed interface StemTextState : StemState {
        /** 文本有，就可以显示 */
        data class Normal(
            val text: String,
        ) : StemTextState

        /** 需要等等，拿到 OcrInfo Event 之后会显示正常的状态 */
        object WaitingTextState: StemTextState

        /** 拿不到文本数据 */
        object EmptyTextState: StemTextState
    }
}
