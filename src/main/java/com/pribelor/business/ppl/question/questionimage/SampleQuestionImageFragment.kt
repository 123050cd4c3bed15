/*
 * Shows a question image with a blurred copy of it as the background, and reports height changes
 * to registered listeners. When the view is created, a local file path from getLocalCreateImage is
 * tried first; if that path is blank, the TosImage from getLocalHistoryImage is converted and
 * loaded. After that the open initFromServer hook runs. The server load stores the loaded image in
 * serverQuestionImage only once it is ready. The tap handler and getPreviewImage both read that
 * field. reLoadIfNeed repeats the whole load sequence while no server image has reported ready.
 */
package com.pribelor.business.ppl.question.questionimage

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.ppl.LocalImageData
import com.bytedance.android.ehi.ui.view.dpToPx
import com.pribelor.common.business.utility.tosimage.convertTosImage
import app.feature.question.detail.page.image.HeightListener
import app.feature.question.detail.page.image.HeightListenerHolder
import core.ppl.question.page.answer.image.ImagePreviewHost
import com.pribelor.common.business.utility.tosimage.TosImage
import com.bytedance.privacy.basics.isNotNullOrEmpty
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadListener
import preimage.PreImage as QuestionImage
import logging.Logger
import com.ss.commonbusiness.context.track.PageInfoProvider as IBaseTrace
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
open class SampleQuestionImageFragment : Fragment() {
    private val listenerDelegate = HeightListenerHolder()

    private var ocrImage: SimpleDraweeView? = null

    /**
     * Only the server path's onImageReady sets this to true. After a local-file load it stays
     * false, so reLoadIfNeed runs the load sequence again.
     */
    private var hasImageShow: Boolean = false
    /**
     * Set before the background view is looked up. Only the first loadBlurBg call does any work,
     * and later URLs never replace the background.
     */
    private var hasLoadBg: Boolean = false

    /**
     * Filled in only after a successful server load. Until then, taps on the container do nothing
     * and getPreviewImage returns null.
     */
    protected var serverQuestionImage: QuestionImage? = null
    /**
     * Deduplication key for updateServerImage. It is reset to null on error so that the same image
     * can be requested again.
     */
    var onLoadingQuestionImage: QuestionImage? = null

    open fun getLocalCreateImage(): LocalImageData? = null
    open fun getLocalHistoryImage(): TosImage? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.ppl_question_image_layout, container, false)
        // Assigns ocrImage, which must happen before onViewCreated starts loading; otherwise the
        // loads skip the foreground view.
        initView(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化, 优先加载本地
        initFromLocal()
        initFromServer()
    }

    //region 初始化
    private fun initFromLocal() {
        // 来自 createQuestion 的图片, 也就是本地图片
        val localImage = getLocalCreateImage()?.localImage
        if (!localImage.isNullOrBlank()) {
            // The aspect ratio is passed along, falling back to -1f when the data is missing.
            updateLocalImage(localImage, getLocalCreateImage()?.localImageAspectRatio ?: -1f)
        } else {
            // 来自服务端, uri 为空时不加载
            getLocalHistoryImage()?.let { image ->
                if (image.tosKey.isNotNullOrEmpty()) {
                    updateServerImage(image)
                }
            }
        }
    }

    open fun initFromServer() {
    }

    private fun initView(containerView: View) {
        ocrImage = containerView.findViewById(R.id.ocr_image)
        containerView.findViewById<View?>(R.id.ocr_container)?.let { container ->
            container.setOnClickListener {
                openImagePreviewPage(serverQuestionImage)
            }
        }
    }
    //endregion

    //region 更新
    /**
     * 浏览图片详情页
     */
    open fun openImagePreviewPage(image: QuestionImage?) {
        image ?: return
        // Runs in the fragment's lifecycle scope. It has an effect only when the parent fragment
        // implements ImagePreviewHost.
        lifecycleScope.launch {
            val host = parentFragment
            if (host is ImagePreviewHost) {
                host.onCoverImageClick(image)
            }
        }
    }

    /**
     * 当前放大图片需要目标位置, 这边回传一个目标 View, 以及占位图
     */
    fun getPreviewImage(): Pair<ImageView, QuestionImage>? {
        // Both the loaded server image and the bound view are needed, so this returns null before
        // onCreateView and before any server image is ready.
        val image = serverQuestionImage ?: return null
        val imageView = ocrImage ?: return null
        return imageView to image
    }

    /**
     * 每次展示时检查下是否加载成功, 如果没有需要重新加载
     */
    fun reLoadIfNeed() {
        if (!hasImageShow) {
            // 重新加载
            initFromLocal()
            initFromServer()
        }
    }

    fun updateServerImage(tosImage: TosImage) {
        val newUrl = tosImage.convertTosImage()
        // Comparing with equality means a repeated call for the same converted image returns
        // early. This holds both while it is in flight and after it has loaded.
        if (onLoadingQuestionImage == newUrl) return
        onLoadingQuestionImage = newUrl
        Logger.d(TAG, "start to load newUrl $onLoadingQuestionImage")
        // The low-resolution URI is used as the source for the background blur.
        loadBlurBg(newUrl.lowUri)
        ocrImage?.also { img ->
            ImageLoadHelper.loadPreImage(
                img,
                newUrl,
                ImageLoadScene.SOLVING.sceneName,
                (activity as? IBaseTrace)?.currentPageInfo?.pageName.orEmpty(),
                (activity as? IBaseTrace)?.fromPageInfo?.pageName.orEmpty(),
                object : ImageLoadListener {
                    override fun onError(errorMsg: String?) {
                        hasImageShow = false
                        onLoadingQuestionImage = null
                    }

                    override fun onImageReady(imgInfo: ImageInfo?) {
                        hasImageShow = true
                        Logger.d(TAG, "getImageInfo ${imgInfo?.qualityInfo?.quality} ${imgInfo?.qualityInfo?.isOfGoodEnoughQuality}")
                        // 切换到主线程更新
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Copies the in-flight image into serverQuestionImage on the main
                            // thread. It reads onLoadingQuestionImage at that moment, not at the
                            // time the callback fired.
                            serverQuestionImage = onLoadingQuestionImage
                        }
                    }

                    override fun onComplete() {
                    }
                }
            )
        }
    }

    private fun updateLocalImage(
        localFilePath: String,
        localImageAspectRatio: Float = -1f,
    ) {
        val imageUrl = Uri.fromFile(File(localFilePath)).toString()
        ocrImage?.setImageURI(imageUrl)
        val request = ImageRequest.fromUri(imageUrl)
        // Prefetching decodes the file into Fresco's bitmap cache so that later requests for the
        // same URI can be served from memory.
        Fresco.getImagePipeline().prefetchToBitmapCache(request, null)
        loadBlurBg(imageUrl)
    }

    private fun loadBlurBg(url: String) {
        if (hasLoadBg) return
        hasLoadBg = true
        val imageView = view?.findViewById<SimpleDraweeView>(R.id.ocr_image_bg) ?: return
        val context = BaseApplication.getApp()
        // Used as the blur radius in pixels: 15dp becomes 45px at a density of 3. The
        // post-processor runs 3 box-blur passes with that radius.
        val corner = context.dpToPx(15f).toInt()
        try {
            val decodeOptions = ImageDecodeOptions.newBuilder()
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build()

            val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setImageDecodeOptions(decodeOptions)
                .setPostprocessor(IterativeBoxBlurPostProcessor(3, corner))
                .build()

            val draweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.controller)
                .setImageRequest(imageRequest)
                .build()
            imageView.controller = draweeControllerBuilder
        } catch (ex: Exception) {
            // Any failure while building the request leaves the background view unchanged, and
            // hasLoadBg stays set.
            Logger.e("FrescoUtils", "loadBlurImage error")
        }
    }
    //endregion

    open fun addListener(listener: HeightListener) {
        listenerDelegate.listeners.add(listener)
    }

    open fun removeListener(listener: HeightListener) {
        listenerDelegate.listeners.remove(listener)
    }

    open fun notifyHeightUpdate(height: Int) {
        for (listener in listenerDelegate.listeners) {
            // Each listener is called synchronously on the caller's thread, with the same height
            // value.
            listener.onHeightChanged(height)
        }
    }

    companion object {
        /**
         * Tag for the debug log lines written while loading server images.
         */
        private const val TAG = "BaseQuestionImageFragment"
    }
}
