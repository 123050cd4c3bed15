/*
 * Loads one image from a Model_Common.Image into a Fresco drawee and reveals it, together with its
 * bottom group and close button, only once three things hold: the image info has arrived, a bitmap
 * was extracted, and the owner has called updateValidToShow(true). setImageUrl collapses the
 * drawee to 0x0 and starts the load. The controller listener routes a failure to showLoadFailure
 * and image info to onImageInfoLoaded followed by tryShow. onImageInfoLoaded sizes the drawee to
 * sampleWidth, keeping the aspect ratio. The listener passed to setActionListener receives CLOSE,
 * CONTENT and SHOW events, and SHOW is sent at most once per instance.
 */
package com.ss.android.business.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.base.infra.device.screen.ScreenUtils2
import com.core.base.media.image.ImageLoadControllerListener
import com.core.base.module.common.view.gone
import com.core.base.module.common.view.onClick
import com.core.base.module.common.view.visible
import com.renvenia.android.h.intelligence.R
import com.core.base.tools.log.AppLogger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.image.ImageLoadListener
import com.ss.android.service.model.TosImage
import h.k.y.i.b

class DemoQuestionImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageClose by lazy { findViewById<ImageView>(R.id.close) }
    private val imageContent by lazy { findViewById<SimpleDraweeView>(R.id.sample_image) }
    private val bottomContainer by lazy { findViewById<View>(R.id.bottom_group) }
    /**
     * Set only in onImageInfoLoaded and released by recycleBitmap; tryShow requires it to be
     * non-null.
     */
    private var bitmap: Bitmap? = null
    private var actionListener: ((Event) -> Unit)? = null

    /**
     * Changed only through updateValidToShow, which lets the owner hold the reveal until it is
     * ready.
     */
    private var validToShow = false
    /**
     * Set by tryShow and never cleared here, so the reveal and the SHOW event happen at most once
     * per view.
     */
    private var hasShown = false

    /**
     * URL of the last started load, used by setImageUrl to skip a reload of the same address.
     */
    private var currentUrl: String? = null

    fun getBitmap(): Bitmap? = this.bitmap

    fun setActionListener(actionListener: (Event) -> Unit) {
        this.actionListener = actionListener
    }

    companion object {
        /**
         * Screen width less 24dp of padding on each side, rounded per side. For example, density 3
         * on a 1080px screen gives (72 + 0.5).toInt() = 72, and 1080 - 144 = 936.
         */
        private val sampleWidth = BaseApplication.instance.resources.run {
            /*
                screen width
                - padding 24 dp
                 x2 for both sides
            */
            ScreenUtils2.getScreenWidth(BaseApplication.instance) - (displayMetrics.density * 24 + 0.5F).toInt() * 2
        }
    }

    /**
     * Called both after image info arrives and from updateValidToShow, so whichever of the two
     * comes last performs the reveal, in either order.
     */
    fun tryShow() {
        if (validToShow && bitmap != null && !hasShown) {
            AppLogger.d("SampleSolveImage", "to show....")
            hasShown = true

            // actual visible
            AppLogger.d("SampleSolveImage", "success show")
            imageContent.visible()
            bottomContainer.visible()
            imageClose.visible()
            actionListener?.invoke(Event.SHOW)
        } else {
            AppLogger.d("SampleSolveImage", "no valid to show hasShow:$hasShown")
        }
    }

    /**
     * Returns [0, 0, width, height] of the drawee in its own coordinates; both sizes are 0 before
     * layout or while loading.
     */
    fun getContentRect(): List<Int> {
        return listOf(
            0,
            0,
            imageContent.width,
            imageContent.height
        )
    }

    /**
     * currentUrl is left as is, so a later setImageUrl with the same image returns early without
     * loading again.
     */
    fun showLoadFailure() {
        AppLogger.i("SampleSolveImage", "fail load")
        recycleBitmap()
        imageContent.gone()
        bottomContainer.gone()
        imageClose.gone()
    }

    fun onFinish() {
        AppLogger.d("SampleSolveImage", "finish")
        recycleBitmap()
    }

    /**
     * Called before each new bitmap is stored, and on failure or finish, so the view never holds
     * two bitmaps.
     */
    fun recycleBitmap() {
        AppLogger.d("SampleSolveImage", "recycleBitmap")
        bitmap?.recycle()
        bitmap = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        imageClose?.onClick {
            actionListener?.invoke(Event.CLOSE)
        }
        this.onClick {
            actionListener?.invoke(Event.CONTENT)
        }
    }

    /**
     * Returns without doing anything when the image or its uri is null. getImageUrl picks the URL
     * for sampleWidth, so the dedupe compares final URLs rather than images.
     */
    fun setImageUrl(image: Model_Common.Image?) {
        val convertImage = image?.let {
            TosImage(
                it.uri ?: return@let null,
                it.width,
                it.height,
                it.urlList,
                it.templates ?: mapOf()
            )
        } ?: return
        val imageUrl = convertImage.getImageUrl(sampleWidth)
        // return if same url
        if (imageUrl == currentUrl) {
            AppLogger.d("SampleSolveImage", "same url return")
            return
        }
        currentUrl = imageUrl

        AppLogger.d("SampleSolveImage", "beforeLoad")
        // set size to 0*0 before loading
        imageContent.layoutParams = imageContent.layoutParams.apply {
            width = 0
            height = 0
        }
        imageContent.visible()
        bottomContainer.gone()
        imageClose.gone()

        AppLogger.d("SampleSolveImage", "start to load url $imageUrl")
        // setOldController lets Fresco reuse the drawee's current controller instead of building a
        // new one from scratch.
        val controller = Fresco.newDraweeControllerBuilder()
        controller
            .setControllerListener(ImageLoadControllerListener(object : ImageLoadListener {
                override fun onLoadFailed() {
                    AppLogger.d("SampleSolveImage", "onLoadFailed")
                    this@DemoQuestionImageView.showLoadFailure()
                }

                override fun onLoadImageInfo(imageInfo: ImageInfo) {
                    this@DemoQuestionImageView.onImageInfoLoaded(imageInfo)
                    tryShow()
                }

                override fun onLoadSuccess() {
                    AppLogger.d("SampleSolveImage", "onLoadSuccess")
                }
            }))
            .setUri(imageUrl)
            .setOldController(imageContent.controller)
            .setAutoPlayAnimations(false)
        imageContent.controller = controller.build()
    }

    fun updateValidToShow(value: Boolean) {
        AppLogger.d("SampleSolveImage", "updateValidToShow $value")
        validToShow = value
        tryShow()
    }

    /**
     * The drawee is made gone here and becomes visible again only in tryShow. For example, with
     * sampleWidth 936 and an 800x600 image, the height is 936 * 600 / 800 = 702. A null image or
     * one with zero width gets a height of 0.
     */
    fun onImageInfoLoaded(imageInfo: ImageInfo?) {
        AppLogger.d("SampleSolveImage", "success load")
        recycleBitmap()
        // If imageInfo is not a b, the bitmap stays null, and tryShow will then refuse to show the
        // view.
        bitmap = (imageInfo as? b)?.n()

        imageContent.gone()
        imageContent.layoutParams = imageContent.layoutParams.apply {
            width = sampleWidth
            height = if (imageInfo != null && imageInfo.width > 0) {
                sampleWidth * imageInfo.height / imageInfo.width
            } else {
                0
            }
        }
    }
}
