/*
 * Extension functions that derive the stem view's state from a query result. toStemState picks a
 * text or image state from the search type, the arrival of OCR info and the page state. For image
 * searches it builds the images with toInitImageList and the OCR strings with extractOcrTexts.
 * Each function reads the QuestionStem without changing it and returns new lists.
 */
package com.pribelor.business.ppl.query.view.stem

import app.query.result.FetchState
import app.query.result.QueryResultState
import app.query.result.QuestionStem
import com.pribelor.business.ppl.query.view.stem.StemState.ImagesStemState
import com.pribelor.business.ppl.query.view.stem.StemState.StemTextState
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.service.ppl.InitImageData

/**
 * 把 QuestionStem 转成 List<InitImageData>，里面可能包含原始上传的图片，九宫格的图片，需要结合两者。
 *
 * @return List<InitImageData>
 */
fun QuestionStem.toInitImageList(): List<InitImageData> {
    val initImages = mutableListOf<InitImageData>()
    // The slot count is the longer of the two local lists. For example, 3 created images and 1
    // history image give 3 entries, and the last two have a null history image.
    val uploadImageCount = maxOf(
        localCreateImageList?.size ?: 0,
        localHistoryImage?.size ?: 0,
    )
    repeat(uploadImageCount) {
        initImages.add(
            InitImageData(
                // 按下标取对应的图片
                localCreateImageList?.getOrNull(it),
                localHistoryImage?.getOrNull(it),
            )
        )
    }
    // 如果图片修正有结果，将结果填充进去
    val curSolutionMarkedImageList: List<TosImage> = when {
        // Marked images come first. Otherwise the multi-image list is used, or only the cover
        // image when that list is null or empty. Null conversions are dropped.
        !curSolutionMarkedImgList.isNullOrEmpty() -> {
            curSolutionMarkedImgList.mapNotNull {
                val model = it.toTosImage()
                model
            }
        }

        questionMultiImageInfoList.isNullOrEmpty() -> {
            listOfNotNull(questionCoverImage?.toTosImage())
        }

        else -> questionMultiImageInfoList.mapNotNull {
            it.image?.toTosImage()
        }
    }

    // Example: 2 upload slots and 3 marked images return 3 entries holding only the marked images.
    // With 0 upload slots and 1 cover image, this path returns that single image.
    if (curSolutionMarkedImageList.size != uploadImageCount &&
        curSolutionMarkedImageList.isNotEmpty()
    ) {
        // 有可能原图片个数和九宫格图片不对等，这时候直接显示修正结果的图片
        return curSolutionMarkedImageList
            .map {
                InitImageData(null, it)
            }
    }

    // Sizes match here or no marked image exists; each marked image replaces serverImage at its
    // position, and other entries are kept unchanged.
    return initImages.mapIndexed { index, imageData ->
        curSolutionMarkedImageList.getOrNull(index)?.let { qImage ->
            imageData.copy(
                serverImage = qImage
            )
        } ?: imageData
    }
}

/**
 * 获取 OCR Text，里面分多图跟单图处理。
 *
 * @return List<String>
 */
fun QuestionStem.extractOcrTexts(): List<String> {
    val multiImageInfoList = questionMultiImageInfoList

    return mutableListOf<String>().apply {
        // A non-null multi-image list is used even when it is empty, which gives an empty result
        // rather than falling back to the single-image OCR text. Items without OCR text are
        // skipped.
        if (multiImageInfoList != null) {
            addAll(
                multiImageInfoList.mapNotNull {
                    it.ocrTextInfo?.text
                }
            )
        } else {
            addAll(
                listOfNotNull(
                    ocrTextInfo?.text
                )
            )
        }
    }
}

/**
 * 把 QueryResultState 转成 StemState。
 *
 * @return StemState
 */
fun QueryResultState.toStemState(): StemState {
    // The when has no else branch, so every QuestionSearchType value must be handled here.
    return when (questionSearchType) {
        QuestionSearchType.TEXT -> {
            val stem = questionStem
            if (stem.questionText.isNotBlank()) {
                StemTextState.Normal(stem.questionText)
            } else if (
                stem.hasGotOcrInfoEvent
            ) {
                // Once the OCR info event has arrived, blank text still gives Normal instead of a
                // waiting state.
                StemTextState.Normal(stem.questionText)
            } else if (pageState is FetchState.CaptureImageSource) {
                // With no text and no OCR event, a capture-image-source page shows as empty, and
                // any other page state keeps waiting.
                StemTextState.EmptyTextState
            } else {
                StemTextState.WaitingTextState
            }
        }

        QuestionSearchType.SINGLE_IMAGE,
        QuestionSearchType.MULTI_IMAGE,
        QuestionSearchType.FULLY,
        -> {
            // Images and OCR texts are built before the state is chosen, so Error and
            // WaitingOcrText also carry the images.
            val images = questionStem.toInitImageList()
            val ocrs = questionStem.extractOcrTexts()
            if (questionStem.hasGotOcrInfoEvent) {
                ImagesStemState.Normal(images, ocrs)
            } else if (pageState is FetchState.CaptureImageSource || pageState is FetchState.Loading) {
                // Without the OCR event, a capture-image-source or loading page gives Error, and
                // every other page state gives WaitingOcrText.
                ImagesStemState.Error(images)
            } else {
                ImagesStemState.WaitingOcrText(images)
            }
        }
    }
}
