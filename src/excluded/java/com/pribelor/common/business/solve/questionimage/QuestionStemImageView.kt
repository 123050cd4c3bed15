/*
 * Shows one question image as a sharp content image over a blurred copy used as the background. A
 * local file, when there is one, is shown at once as both the placeholder and the content. A
 * server image with a non-empty tosKey is then loaded over it. Repeated data, background URLs and
 * server images are detected by equality and skipped. Once the server image is decoded, a
 * LoadFinishRunnable is posted with this view and that image.
 */
package com.pribelor.common.business.solve.questionimage

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadListener
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.service.ppl.InitImageData
import com.ss.commonbusiness.context.track.PageTrackable
import decode.DecodedImage
import monitor.ErrorReporter
import preimage.PreImage
import java.io.File

open class QuestionStemImageView : GradientConstraintLayout {
    /**
     * Passes defStyleAttr 0 to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private val backgroundView: SimpleDraweeView

    private val contentView: SimpleDraweeView

    init {
        // This inflate call attaches the layout to this view, so both draweeviews are looked up
        // only after it.
        ViewGroup.inflate(context, R.layout.solving_question_stem_image_view, this)
        backgroundView = findViewById(R.id.questionStemImageBackground)
        contentView = findViewById(R.id.questionStemImageContent)
    }

    /**
     * Compared with == so that setting equal data again does nothing.
     */
    private var initImageData: InitImageData? = null

    private var preImage: PreImage? = null

    /**
     * Last URL sent to the blur loader; it starts empty, so the first URL is always loaded.
     */
    private var currentUrl: String = ""

    private var loadFinishListener: QuestionImageListener? = null

    internal fun setInitImageData(imageData: InitImageData) {
        if (imageData == initImageData) {
            return
        }
        initImageData = imageData

        val localImageData = imageData.localImageData
        val localFile = localImageData?.localImage
        if (isNotNullOrEmpty(localFile)) {
            val localFilePath = localFile ?: ""
            val aspectRatio = localImageData?.localImageAspectRatio
            val currentPath = Uri.fromFile(File(localFilePath)).toString()
            try {
                contentView.hierarchy?.r(
                    Drawable.createFromPath(localFilePath),
                    jw.r_2.b_2.g
                )
            } catch (e: NullPointerException) {
                ErrorReporter.report(e, "updateLocalImage")
            }
            contentView.setImageURI(currentPath)
            val req = ImageRequest.fromUri(currentPath)
            cw.c_2.a().f(req, null)

            loadBackground(currentPath)
        }

        val serverImage = imageData.serverImage
        // Runs even after a local file was shown, so the server image replaces it once it loads.
        if (serverImage != null && isNotNullOrEmpty(serverImage.tosKey)) {
            loadServerImage(serverImage)
        }
    }

    fun loadBackground(url: String) {
        if (url == currentUrl) {
            return
        }
        currentUrl = url
        // Passes 15 dp, converted to pixels, and 3 to the blur helper.
        FrescoUtils.loadBlurImage(backgroundView, url, UIUtils.dpToPx(BaseApplication.getAppContext(), 15).toInt(), 3)
    }

    fun loadServerImage(tosImage: TosImage) {
        // Records the server image in initImageData before the duplicate check, so later
        // local/server lookups see it either way.
        initImageData = initImageData?.copy(serverImage = tosImage)
        val image = tosImage.convertTosImage()
        if (image == preImage) {
            return
        }
        preImage = image
        val localImagePath = initImageData?.localImageData?.localImage
        // When there is a local file, its URI stays as the background. It equals currentUrl, so
        // loadBackground returns early and the blur does not change. Otherwise the image's lowUri
        // is blurred.
        val backgroundImage = if (localImagePath != null) {
            Uri.fromFile(File(localImagePath)).toString()
        } else {
            image.lowUri
        }
        loadBackground(backgroundImage)

        // Page names come from the context only when it is PageTrackable, and are "" otherwise.
        ImageLoadHelper.loadPreImage(contentView, image, ImageLoadScene.SOLVING.sceneName, pageName = (context as? PageTrackable)?.getCurrentPageInfo()?.pageName ?: "", fromPageName = (context as? PageTrackable)?.getFromPageInfo()?.pageName ?: "", listener = object : ImageLoadListener {
            override fun onComplete() {
            }

            override fun onError(errorType: String) {
                // Clearing the stored image lets a later call with the same image try again
                // instead of being skipped as a duplicate.
                preImage = null
            }

            override fun onImageReady(image: DecodedImage) {
                // Posting to contentView queues the runnable on the view's message queue instead
                // of running it inside the loader callback.
                contentView.post(LoadFinishRunnable(this@QuestionStemImageView, tosImage))
            }
        })
    }

    internal fun setLoadFinishListener(listener: QuestionImageListener) {
        this.loadFinishListener = listener
    }
}
