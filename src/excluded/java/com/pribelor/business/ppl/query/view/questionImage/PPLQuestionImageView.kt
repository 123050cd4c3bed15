/*
 * Shows one question image: a local file when present, then the server (TOS) image, with a blurred
 * copy as the background. setInitImageData takes the item from the adapter, and bindTosImage
 * starts the remote load. The adapter also calls bindTosImage directly for diff payloads. Repeated
 * work is skipped through three pieces of state: initImageData, onLoadingQuestionImage and
 * currentImageUrl. ImageLoadCallback writes back into onLoadingQuestionImage when a load fails.
 */
package com.pribelor.business.ppl.query.view.questionImage

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.asImageLoadResult
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.imageloader.image.ImageLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.isNotBlankAndEmpty
import com.ss.commonbusiness.context.track.IBaseTracePage

import ev.r_2
import image.ImageLoadResult
import monitor.ErrorReporter

import java.io.File

/**
 * @Description:  single question image view
 */
class PPLQuestionImageView(context: Context, attrs: AttributeSet?) :
    GradientConstraintLayout(context, attrs, 0) {
    /**
     * Holds the load result of the last requested TOS image. bindTosImage returns early when the
     * new image equals it, and ImageLoadCallback sets it to null on failure so the image can be
     * retried.
     */
    var onLoadingQuestionImage: ImageLoadResult? = null
    /**
     * Caches views by id for findCachedViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()

    var loadFinishListener: LoadFinishListener? = null
        private set
    /**
     * Holds the last data passed to setInitImageData. bindTosImage also replaces its tosImage, so
     * the cached value can differ from what the adapter holds.
     */
    private var initImageData: QuestionImageData? = null

    init {
        inflate(context, R.layout.ppl_question_image_layout, this)
    }

    /**
     * Holds the last URL that updateBackground started loading, so the blur is not reloaded for
     * the same URL.
     */
    private var currentImageUrl = ""

    /**
     * Equal data returns at once. Otherwise the local file is shown first, then the TOS image is
     * bound when its uri is not blank; both steps can run in one call.
     */
    fun setInitImageData(imageData: QuestionImageData) {
        if (imageData == this.initImageData) return
        this.initImageData = imageData
        val data = imageData.localImageData
        if(data?.localImage?.isNotBlankAndEmpty() == true) {
            val localPath = data?.localImage ?: ""
            val ratio = data?.localImageAspectRatio
            val localUrl = Uri.fromFile(java.io.File(localPath)).toString()
            try {
                // The local file is decoded and set on the hierarchy. A NullPointerException here
                // is reported under "updateLocalImage" instead of being thrown.
                findCachedViewById<SimpleDraweeView>(R.id.imageContent)?.hierarchy
                    ?.r(Drawable.createFromPath(localPath), r_2.b_2.g)
            } catch (e: java.lang.NullPointerException) {
                ErrorReporter.report(e, "updateLocalImage")
            }
            findCachedViewById<SimpleDraweeView>(R.id.imageContent)?.setImageURI(localUrl)
            val fiveRadiusRequest = ImageRequest.fromUri(localUrl)

            xu.c_2.a().f(fiveRadiusRequest, null)
            // This sets currentImageUrl to the local file URI, so the background step in
            // bindTosImage finds the same URL and does no reload.
            updateBackground(localUrl)
        }

        val tosImage = imageData.tosImage
        if (tosImage?.uri?.isNotBlankAndEmpty() == true) {
            bindTosImage(tosImage)
        }
    }

    fun setLoadFinishListener(listener: LoadFinishListener) {
        loadFinishListener = listener
    }

    /**
     * The return inside getOrPut leaves the whole function, so a missing view is not cached and is
     * looked up again on the next call. The cast to T is unchecked because of erasure.
     */
    fun <T : View> findCachedViewById(id: Int): T? {
        return viewCache.getOrPut(id) {
            findViewById<T>(id) ?: return null
        } as T?
    }

    /**
     * Starts a blur load with a radius of 15dp converted to pixels.
     */
    fun updateBackground(imageUrl: String) {
        if(imageUrl == currentImageUrl) return
        currentImageUrl = imageUrl
        findCachedViewById<SimpleDraweeView>(R.id.imageBackground)?.let { simpleDraweeView ->
            FrescoUtils.loadBlurImage(
                simpleDraweeView, imageUrl,
                DimenUtils.dp2px(
                    BaseApplication.ContextHolder.getAppContext(), 15
                ).toInt(),
                3
            )
        }
    }


    /**
     * initImageData takes the new tosImage before the duplicate check, so it is updated even when
     * the load is skipped.
     */
    fun bindTosImage(tosImage: TosImage) {
        initImageData = initImageData?.copy(tosImage = tosImage)
        val preImage = tosImage.asImageLoadResult()
        if (onLoadingQuestionImage == preImage) return
        onLoadingQuestionImage = preImage
        val url = initImageData?.localImageData?.localImage?.let { path ->
            Uri.fromFile(java.io.File(path)).toString()
        } ?: preImage.lowUri
        updateBackground(url)


        // When the context is not an IBaseTracePage, both page names are passed as empty strings.
        findCachedViewById<SimpleDraweeView>(R.id.imageContent)?.let { simpleDraweeView ->
            ImageLoader.loadImage(
                simpleDraweeView,
                preImage,
                ImageLoadScene.SOLVING.getSceneName(),
                (context as? IBaseTracePage)?.getCurrentPageInfo()?.getPageName() ?: "",
                (context as? IBaseTracePage)?.getFromPageInfo()?.getPageName() ?: "",
                ImageLoadCallback(
                    simpleDraweeView,
                    this,
                    tosImage
                )
            )
        }

    }

}
