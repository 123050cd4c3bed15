/*
 * Extension functions that turn QuestionData and QueryResultState into stem display data.
 * collectStemImages pairs local and server images by index through buildInitImageList, then
 * overlays server images from the first non-empty image field. toImageSpec turns each pair into a
 * PreImage, and collectStemState picks a text or image StemState from the search type, the
 * creation flag and the page state.
 */
package com.pribelor.business.fullpage.query.view.stem

import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.business.crop.toFileUrl
import com.ss.android.service.ppl.InitImageData
import preimage.PreImage
import app.event3.PageState
import app.event3.QueryResultState
import app.event3.QuestionData

/**
 * 从 [QuestionData] 中收集题干图片，跟 initialImageList 配对。
 *
 * 优先从 QuestionData 的图片字段收集（[images]、[questionImages]、[singleImage]），
 * 按条数跟 initialImageList 配对；条数不一致时丢弃旧的 initialImageList，
 * 直接从 QuestionData 字段构建新的 [InitImageData] 列表。
 */
fun QuestionData.collectStemImages(): List<InitImageData> {
    val initialImages = buildInitImageList()

    // 1. 从 QuestionData 收集服务器图片
    val tosImages = mutableListOf<TosImage>()
    // Only the first non-empty field is used; entries whose conversion returns null are dropped,
    // so tosImages can be shorter than that field.
    if (!images.isNullOrEmpty()) {
        // Tier 1: images
        images.mapNotNullTo(tosImages) { image ->
            image.toTosImage()
        }
    } else if (!questionImages.isNullOrEmpty()) {
        // Tier 2: questionImages
        questionImages.mapNotNullTo(tosImages) { qi ->
            qi.image?.toTosImage()
        }
    } else if (singleImage != null) {
        // Tier 3: singleImage
        singleImage.toTosImage()?.let { tosImages.add(it) }
    }

    // 2. 当 QuestionData 有服务器图片且数量与 initialImageList 不一致时，
    //    丢弃旧的 initialImageList，只用 QuestionData 的图片构建新列表。
    if (tosImages.isNotEmpty() && tosImages.size != initialImages.size) {
        // For example, 3 server images against 2 initial entries give 3 entries with null local
        // data, so the local images are lost.
        return tosImages.map { InitImageData(null, it) }
    }

    // 3. 数量一致或无服务器图片：在 initialImageList 基础上按下标用 QuestionData 图片替换 serverImage
    return initialImages.mapIndexed { index, initData ->
        val serverImage = tosImages.getOrNull(index)
        // With no server images every getOrNull returns null and the initial list comes back
        // unchanged.
        if (serverImage != null) initData.copy(serverImage = serverImage) else initData
    }
}

/**
 * 按下标配对本地图片与服务器图片，构建 [InitImageData] 列表。
 */
fun QuestionData.buildInitImageList(): List<InitImageData> {
    val list = mutableListOf<InitImageData>()

    val localSize = localImages?.size ?: 0
    val tosSize = tosImages?.size ?: 0
    // For example, 2 local and 3 server images give 3 entries, the last with null localImageData.
    val size = maxOf(localSize, tosSize)

    repeat(size) {
        list.add(
            InitImageData(
                localImageData = localImages?.getOrNull(it),
                serverImage = tosImages?.getOrNull(it),
            )
        )
    }
    return list
}

/**
 * 提取每张图片对应的 OCR 文本列表。
 *
 * 优先从 questionImages 提取（每张图片对应自己的 ocrTextInfo），
 * 否则回退到 ocrText。
 */
fun QuestionData.extractOcrTexts(): List<String> {
    // A non-null but empty questionImages gives an empty list with no fallback to ocrText; images
    // without text are skipped, so indices may not line up with the images.
    return if (questionImages != null) {
        // Tier 2: questionImages 每张图有自己的 ocrTextInfo.text
        questionImages.mapNotNull { it.ocrTextInfo?.text }
    } else {
        // 回退到 ocrText
        listOfNotNull(ocrText?.text)
    }
}

/**
 * [InitImageData] → [PreImage] 转换。
 * serverImage 优先于 localImageData。
 */
fun InitImageData.toImageSpec(): PreImage? {
    val tosImage = serverImage
    if (tosImage != null) {
        return tosImage.convertTosImage()
    }

    val localData = localImageData ?: return null
    // A missing local image still yields a PreImage, with the same fallback path used for both
    // light and dark.
    val localPath = localData.localImage?.toFileUrl() ?: ""
    return PreImage(
        imgPathLight = localPath,
        imgPathDark = localPath,
        aspectRatio = localData.localImageAspectRatio,
    )
}

/**
 * 将 [QueryResultState] 转换为 [StemState]。
 *
 * 文本类搜索按 text、isFromCreate 和 pageState 得到 TextState；
 * 图片类搜索（单图、多图、整页）按 isFromCreate 和 pageState 得到 ImageState。
 */
fun QueryResultState.collectStemState(): StemState {
    val stem = questionStem
    val pageState = pageState

    return when (questionSearchType) {
        QuestionSearchType.TEXT -> {
            // Checked in order: non-blank text wins, a created stem keeps its text even when
            // blank, and only a failed page gives EmptyText.
            if (stem.text.isNotBlank()) StemState.TextState.NormalText(stem.text)
            else if (stem.isFromCreate) StemState.TextState.NormalText(stem.text)
            else if (pageState is PageState.Failed) StemState.TextState.EmptyText
            else StemState.TextState.OtherText
        }
        QuestionSearchType.SINGLE_IMAGE,
        QuestionSearchType.MULTI_IMAGE,
        QuestionSearchType.FULLY -> {
            val images = stem.collectStemImages()
            val ocrTexts = stem.extractOcrTexts()
            if (stem.isFromCreate) {
                StemState.ImageState.NormalState(images = images, ocrTexts = ocrTexts)
            } else if (pageState is PageState.Failed || pageState is PageState.Pending) {
                StemState.ImageState.ErrorState(images = images)
            } else {
                StemState.ImageState.WaitingOcrTextState(images = images)
            }
        }
    }
}
