/*
 * Shows the question image for a solving screen and lets the user open it in a preview popup.
 * onCreateView inflates the layout and finds the views; onViewCreated then reads the activity's
 * intent and shows either a local file or a TosImage loaded through ImageLoader. A blurred copy of
 * the first image loaded fills the background. Tapping the container previews the loaded image, or
 * the cached one if loading hasn't reported yet. Registered QuestionImageListeners are told of
 * height changes through notifyHeightUpdate.
 */
package com.pribelor.business.solving.widgets

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.pribelor.business.solving.machine.MachineSolvingActivity
import com.pribelor.common.business.utility.imagepreview.ImagePreviewUtils
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.toLoadResult
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.imageloader.image.ImageLoader
import com.ss.android.common.imageloader.image.ImageLoaderListener
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.track.IBaseTrace
import imageinfo.ImageInfoImpl
import imageinfo.ImageLoadInfo
import imageprefetch.DraweeConfig
import imageresult.ImageLoadResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import viewclick.setClickListener

@Keep
open class SampleQuestionImageFragment : Fragment() {
    /**
     * Set in initView, so it is null before onCreateView and image loads before then do nothing.
     */
    var ocrImage: SimpleDraweeView? = null
    /**
     * Set only after the loader reports image info, so it stays null until the remote image has
     * actually loaded.
     */
    @JvmField
    var questionImage: ImageLoadResult? = null
    private var ocrContainer: View? = null
    /**
     * Guards loadBlurBg so the background is loaded once; later images never change the blur.
     */
    private var hasLoadBg: Boolean = false

    var cachedQuestionImage: ImageLoadResult? = null
    var mImagePreView: BasePopupView? = null

    var notAllowEdit: Boolean = false
    /**
     * The last requested image, kept so a repeat request for an equal result can be skipped.
     */
    var onLoadingQuestionImage: ImageLoadResult? = null

    private val questionHolder = QuestionHolder()

    open fun notifyHeightUpdate(height: Int) {
        questionHolder.listeners.forEach {
            it.onHeightUpdate(height)
        }
    }

    /**
     * The activity's view model is updated before the duplicate check, so it gets the image even
     * when loading is skipped.
     */
    fun updateQuestionPreImage(tosImage: TosImage) {
        (activity as? MachineSolvingActivity)?.viewModel?.questionTosImage = tosImage
        val newUrl = tosImage.toLoadResult()
        if (onLoadingQuestionImage == newUrl) {
            return
        }
        onLoadingQuestionImage = newUrl
        AppLogger.d("BaseQuestionImageFragment", "start to load newUrl $onLoadingQuestionImage")
        loadBlurBg(newUrl.url)
        ocrImage?.apply {
            ImageLoader.loadImage(
                this,
                newUrl,
                ImageLoadScene.SOLVING.sceneName,
                (activity as? IBaseTrace)?.currentPageInfo?.pageName.orEmpty(),
                (activity as? IBaseTrace)?.fromPageInfo?.pageName.orEmpty(),
                object : ImageLoaderListener {
                    override fun onLoadStart(url: String?) {
                    }

                    override fun onLoadFinish() {
                    }

                    override fun onLoadFailed() {
                    }

                    override fun onLoadImageInfo(imageLoadInfo: ImageLoadInfo?) {
                        AppLogger.d("BaseQuestionImageFragment", "getImageInfo ${(imageLoadInfo?.imageInfo as ImageInfoImpl?)?.width} ${(imageLoadInfo?.imageInfo as ImageInfoImpl?)?.valid}")
                        // Reads onLoadingQuestionImage when the coroutine runs, so if a newer
                        // request started meanwhile, questionImage takes the newer value.
                        lifecycleScope.launch(Dispatchers.Main) {
                            questionImage = onLoadingQuestionImage
                        }
                    }
                })
        }
    }

    /**
     * Tries the Parcelable extra first, then parses the same key as JSON; malformed JSON gives
     * null, as does a missing extra.
     */
    private fun getQuestionTosImg(): TosImage? {
        (activity?.intent?.getParcelableExtra<TosImage>(QUESTION_IMG) as? TosImage)?.let { return it }
        return try {
            val json = activity?.intent?.getStringExtra(QUESTION_IMG)
            Gson().fromJson<TosImage>(json, TosImage::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * A non-empty local path wins; an absent or empty one falls back to the TosImage extra. The
     * aspect ratio defaults to -1 when absent.
     */
    private fun initFromIntent() {
        activity?.intent?.let { intent ->
            notAllowEdit = intent.getBooleanExtra(NOT_ALLOW_EDIT, false)
            intent.getStringExtra(QUESTION_IMG_URI)
                ?.takeIf { it.isNotEmpty() }
                ?.let { uri ->
                    updateLocalImage(uri, intent.getFloatExtra(PIC_ASPECT_RATIO, -1.0F))
                }
                ?: run {
                    loadImgFromTosImg()
                }
        }
    }

    private fun initView(view: View) {
        ocrImage = view.findViewById(R.id.ocr_image)
        ocrContainer = view.findViewById<View>(R.id.ocr_container)
        // Prefers the image confirmed by the loader over the one cached at startup; if neither
        // exists, the tap does nothing.
        ocrContainer?.setClickListener {
            (questionImage ?: cachedQuestionImage)?.let { result ->
                openImagePreviewPage(result)
            }
        }
    }

    private fun loadBlurBg(imgUrl: String) {
        if (hasLoadBg.not()) {
            hasLoadBg = true
            view?.findViewById<SimpleDraweeView>(R.id.ocr_image_bg)?.apply {
                // Passes 15dp converted to pixels for the current screen density.
                FrescoUtils.loadBlurImage(
                    this, imgUrl,
                    DimenUtils.dip2Px(BaseApplication.getInstance(), 15).toInt(), 3
                )
            }
        }
    }

    private fun loadImgFromTosImg() {
        getQuestionTosImg()?.apply {
            val imgRes = toLoadResult()
            updateQuestionPreImage(this)
            // Cached so the preview can open before onLoadImageInfo sets questionImage.
            cachedQuestionImage = imgRes
        }
        val jsonStr = activity?.intent?.getStringExtra(QUESTION_IMG)
        Gson().fromJson<TosImage>(jsonStr, TosImage::class.java)
    }

    private fun updateLocalImage(localFilePath: String, aspectRatio: Float) {
        val imgUri = Uri.fromFile(File(localFilePath)).toString()
        ocrImage?.setImageURI(imgUri)
        cachedQuestionImage = ImageLoadResult(imgUri, imgUri, aspectRatio)

        val imageRequest = ImageRequest.fromUri(imgUri)
        DraweeConfig.get().prefetch(imageRequest, null)

        loadBlurBg(imgUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.solving_question_layout,
            container,
            false
        ).also {
            // Views must be bound here because initFromIntent in onViewCreated writes into
            // ocrImage.
            initView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because loadBlurBg looks up the background through
        // view, which is null until onCreateView returns.
        initFromIntent()
    }

    open fun openImagePreviewPage(coverImage: ImageLoadResult) {
        // If ocrImage is null the coroutine returns and mImagePreView keeps its previous value.
        lifecycleScope.launch {
            mImagePreView = ImagePreviewUtils.show(
                ocrImage ?: return@launch,
                coverImage,
                null,
                false
            )
        }
    }

    /**
     * Acts on the most recently shown preview and does nothing if none was opened.
     */
    fun closeImagePreviewPage() {
        mImagePreView?.p()
    }

    open fun addListener(listener: QuestionImageListener) {
        this.questionHolder.listeners.add(listener)
    }

    open fun removeListener(listener: QuestionImageListener) {
        this.questionHolder.listeners.remove(listener)
    }

    companion object {
        private const val QUESTION_IMG_URI = "key_question_local_pic"
        private const val QUESTION_IMG = "key_solve_to_img"
        private const val PIC_ASPECT_RATIO = "key_pic_aspect_ratio"
        private const val NOT_ALLOW_EDIT = "key_not_allow_edit"
    }
}
