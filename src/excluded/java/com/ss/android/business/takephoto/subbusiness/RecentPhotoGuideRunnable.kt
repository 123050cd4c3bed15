/*
 * Builds and shows a recent-photo guide above the camera's album button when run. It places the
 * guide from the album button's horizontal centre and the bottom action view's height. It then
 * sets up three hide triggers: any screen touch, the fragment's ON_STOP and a 4-second timeout.
 * All three go through one local hideGuide, which hands the shared Ref holders to
 * TakePhotoFragment.hideRecentPhotoGuide. Last, the screenshot file is loaded into the guide
 * through an image pipeline; on success the guide is reported as shown, and on failure it is
 * hidden.
 */
package com.ss.android.business.takephoto.subbusiness

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.layout.TouchEventListenersProvider
import com.bytedance.common.utility.UIUtils
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.pribelor.common.business.utility.capture.ScreenshotUtil
import com.ss.android.business.HorizontalScrollInterceptorParent
import com.ss.android.business.takephoto.view.component.RecentPhotoGuide
import com.ss.android.business.takephoto.view.component.RecentPhotoImageCallback
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.ui.PaddingUtils
import cw.PreviewImagePipeline
import app.image.DecodeOptions
import app.image.DecodeOptionsBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.ui.binding.CameraBinding
import ox.ImagePostprocessor
import java.io.File

class RecentPhotoGuideRunnable(
    private val fragment: TakePhotoFragment,
    private val viewPhotoGuideParent: HorizontalScrollInterceptorParent,
    private val screenshotData: ScreenshotUtil.ScreenshotInfo,
    private val binding: CameraBinding,
    private val notifyFinishShow: (String) -> Unit,
) : Runnable {
    override fun run() {
        val rect = binding.pickAlbum
        // Example: an album rect with left 600 and right 760 gives a centre of 680 px; at density
        // 3, subtracting 36dp (108 px) gives a left padding of 572 px.
        val pickAlbumX = (rect.left + rect.right) / 2//图库input中间
        //根据input中心计算缩略图中心
        val guideLeft = pickAlbumX - UIUtils.dip2Px(
            BaseApplication.getAppContext(),
            36f
        ).toInt()
        // The guide is lifted 75dp above the top of the bottom action view through bottom padding;
        // this relies on actionBottomView already being laid out, since its height is 0 before
        // that.
        val guideBottom = binding.actionBottomView.height + UIUtils.dip2Px(
            BaseApplication.getAppContext(),
            75f
        ).toInt()
        val guide = RecentPhotoGuide(
            viewPhotoGuideParent,
            fragment.lifecycleScope,
            RecentPhotoGuideCallback(
                fragment,
                screenshotData,
                fragment,
            )
        )
        PaddingUtils.setLeftPadding(guideLeft, guide.binding.guideContent)
        PaddingUtils.setBottomPadding(guideBottom, guide.binding.guideContainer)

        // These holders let the listener, observer and job built below be filled in after the
        // objects that need them are created, and let every hide path share one finished flag.
        val screenTouchEventListener = Ref.ObjectRef<ScreenTouchEventListener?>()
        val lifecycleEventObserver = Ref.ObjectRef<LifecycleEventObserver?>()
        val delayHideJob = Ref.ObjectRef<Job?>()
        val hasFinishedRecentPhotoGuide = Ref.BooleanRef()

        // This local helper makes the touch, timeout and image-error paths pass the same state to
        // the static hide routine, differing only in the reason string.
        fun hideGuide(reason: String) {
            TakePhotoFragment.hideRecentPhotoGuide(
                screenshotData, hasFinishedRecentPhotoGuide,
                guide, fragment, screenTouchEventListener,
                lifecycleEventObserver, delayHideJob,
                notifyFinishShow, reason
            )
        }

        //手机点击事件监听器
        val touchEventListener = object : ScreenTouchEventListener {
            override fun onTouchEvent(event: MotionEvent?, activity: Activity?): Boolean {
                // A touch anywhere on the screen hides the guide.
                hideGuide("touch")
                return false
            }
        }
        // The listener is kept in the shared ref so the hide routine reaches the same instance
        // that is registered with the activity.
        screenTouchEventListener.element = touchEventListener

        (fragment.activity as? TouchEventListenersProvider)?.dispatchTouchEventListeners?.add(touchEventListener)

        //生命周期事件监听器
        val observer = RecentPhotoGuideLifecycleObserver(
            screenshotData, hasFinishedRecentPhotoGuide, guide, fragment,
            screenTouchEventListener, lifecycleEventObserver, delayHideJob, notifyFinishShow
        )
        fragment.lifecycle.addObserver(observer)
        // The observer is kept in the shared ref so the hide routine works on the same observer
        // that was added to the lifecycle.
        lifecycleEventObserver.element = observer

        //延迟消失
        delayHideJob.element = fragment.lifecycleScope.safeLaunch {
            // The countdown runs in the fragment's lifecycleScope, so it ends with that scope; its
            // Job is kept in delayHideJob so the other hide paths can reach it.
            delay(4_000)
            hideGuide("timeout")
        }

        // The guide is reported as shown only while the shared finished flag is still false.
        val onImageReady: () -> Unit = {
            if (!hasFinishedRecentPhotoGuide.element) {
                fragment.onRecentPhotoGuideShown(screenshotData)
            }
        }

        // A load failure reuses its error text as the hide reason.
        val onImageError: (String) -> Unit = {
            hideGuide(it)
        }

        //显示图片
        with(viewPhotoGuideParent) {
            val file = File(screenshotData.path)
            // The screenshot must exist and be readable; otherwise the guide is never added, and
            // the error path hides it with a fixed reason.
            if (file.exists() && file.canRead()) {
                (guide.binding.root.parent as? ViewGroup)?.removeView(guide.binding.root)

                // Detaching from any earlier parent first keeps addView from getting a view that
                // already has a parent, and alpha 0 adds the guide invisible.
                guide.binding.root.alpha = 0f
                addView(guide.binding.root)

                // Any running guide animation is cancelled before the new image is requested.
                guide.animator.cancel()

                val uri = Uri.fromFile(file)
                val decodeOptions = DecodeOptionsBuilder().run {
                    // A mutable ARGB_8888 bitmap takes 4 bytes per pixel, so a 1080x2400
                    // screenshot decodes to about 10.4 MB.
                    bitmapConfig = Bitmap.Config.ARGB_8888
                    mutable = true
                    DecodeOptions(this)
                }
                val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).run {
                    setImageDecodeOptions(decodeOptions)
                    // The second postprocessor argument is 3dp in pixels, for example 9 px at
                    // density 3.
                    setPostprocessor(
                        ImagePostprocessor(
                            3,
                            UIUtils.dip2Px(BaseApplication.getAppContext(), 3f).toInt()
                        )
                    )
                    build()
                }

                val controller = PreviewImagePipeline.newControllerBuilder().run {
                    // Passing the view's current controller lets the pipeline reuse it where it
                    // can.
                    setOldController(guide.binding.recentPhotoImage.controller)
                    setImageRequest(imageRequest)
                    setControllerListener(RecentPhotoImageCallback(onImageReady, guide, onImageError))
                    build()
                }

                // Setting the controller on the view is what starts the image request.
                guide.binding.recentPhotoImage.controller = controller
            } else {
                onImageError("recent photo file invalid")
            }
        }
    }

}
