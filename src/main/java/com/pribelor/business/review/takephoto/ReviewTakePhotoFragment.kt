/*
 * A camera screen built on MultiTakePhotoFragment that caps the photo count from TakePhotoHandler
 * and tints the center button from colors in the launching intent. Until the camera delivers its
 * first frame, it shows a rotated still image from the launching intent as a placeholder. onCreate
 * records a start time, and onFrameProcessor turns that time into an init-duration event when it
 * removes the placeholder. showExample turns the screen into a scripted demonstration: it layers
 * an example image, a bottom overlay and a hand Lottie view, then posts HandClickAnimationStarter
 * and SweepAnimationStarter. The end of the hand animation finishes the activity.
 */
package com.pribelor.business.review.takephoto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.track.LogParams
import com.ss.android.business.takephoto.multi.uilayer.shell.MultiTakePhotoFragment
import com.ss.android.business.takephoto.multi.uilayer.view.MultiTakePhotoView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getCatching
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.isValidFilePath
import com.ss.android.common.utility.extension.toString
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.service.photo.IPhotoService
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.commonbusiness.context.track.EventTracker

import logging.Logger
import photo.TakePhotoHandler

open class ReviewTakePhotoFragment : MultiTakePhotoFragment() {
    /**
     * Holds views looked up by id in _$_findCachedViewById; onDestroyView clears it so entries
     * never outlive the view they came from.
     */
    private val cachedViews: MutableMap<Int, View> = mutableMapOf()
    /**
     * Set in onCreate; onFrameProcessor subtracts it from the current time to get the camera init
     * duration in milliseconds.
     */
    private var cameraStartTime: Long = 0L
    /**
     * Holds the intent image shown over the camera preview; it is set back to null as soon as the
     * first frame arrives, so its removal happens only once.
     */
    private var placeholderView: AppCompatImageView? = null
    /**
     * Created in showExample and read by HandClickAnimationStarter after its delay; if showExample
     * never ran, it stays null and the starter does nothing.
     */
    var handClickLottieView: SafeLottieView? = null

    companion object {
        private const val TAG = "ReviewTakePhotoFragment"
    }

    init {
        // Runs at construction, so the scene is set before any lifecycle callback runs.
        setTakePhotoScene(IPhotoService.TakePhotoScene.MAIN)
    }

    override fun supportMaxCount(): Int {
        return TakePhotoHandler.getMaxPhotoCount()
    }

    override fun albumPhotoUpToMaxToast(): String {
        // Uses the same maximum that supportMaxCount returns, so the toast text matches the
        // enforced cap.
        return getResString(R.string.take_more_photo_upload_photos_limit, supportMaxCount().toString())
    }

    override fun customRejectModelEnable(): Boolean {
        return true
    }

    /**
     * 仅使用方向检测
     */
    override fun onlyOrientationDetector(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logged camera init duration is measured from this moment.
        cameraStartTime = System.currentTimeMillis()
    }

    override fun onInitCamera(cameraView: CameraView?) {
        super.onInitCamera(cameraView)
        getCatching {
            val imagePath = activity?.intent?.extras?.get("image_url").toString("") ?: ""
            // The orientation extra counts quarter turns and becomes degrees, while
            // device_orientation is already in degrees; a missing extra counts as 0, e.g.
            // orientation 1 gives 90.
            val capturedOrientation = (activity?.intent?.extras?.get("orientation")?.toString()?.toInt() ?: 0) * 90
            val deviceOrientation = activity?.intent?.extras?.get("device_orientation")?.toString()?.toInt() ?: 0
            // Without a valid file path, no placeholder is created, and onFrameProcessor later
            // finds null and skips its work.
            if (imagePath.isValidFilePath()) {
                getContext()?.let { context ->
                    val file = BitmapFactory.decodeFile(imagePath)
                    val width = file.width
                    val height = file.height
                    val matrix = Matrix()
                    // The rotation is device minus captured degrees, e.g. orientation 2 (180) on a
                    // device at 90 gives postRotate(-90).
                    matrix.postRotate((-capturedOrientation + deviceOrientation).toFloat())
                    val bitmap = Bitmap.createBitmap(file, 0, 0,width,height,matrix,true)
                    val imageView = AppCompatImageView(context).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    // 填充占位Bitmap
                    placeholderView = imageView
                    // Fills cameraRoundWrapper so the still image covers the preview until
                    // onFrameProcessor removes it.
                    binding?.cameraRoundWrapper?.addView(imageView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                    placeholderView?.setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCatching {
            val btnBgColors = activity?.intent?.getStringArrayExtra("btnBgColors")
            btnBgColors?.toList()?.let {
                // One color tints the center button; otherwise the first two colors form a
                // top-left to bottom-right oval gradient, and any later entries are ignored.
                if (it.size == 1) {
                    binding?.viewTakeCenter?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it[0]))
                } else {
                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf((Color.parseColor(it[0])), Color.parseColor(it[1])))
                    gradientDrawable.shape = GradientDrawable.OVAL
                    binding?.viewTakeCenter?.background = gradientDrawable
                }
            }
        }
    }

    // 相机首帧回调后，记录初始化耗时并移除占位图
    override fun onFrameProcessor() {
        // The field is copied and cleared before posting, so later frames find null, and the
        // logging, removal and flash steps run only for the first frame.
        val placeholder = placeholderView
        if (placeholder != null) {
            placeholderView = null
            // Posted to the main thread because the work below changes the view hierarchy.
            MainThreadUtils.post {
                getCatching {
                    val duration = System.currentTimeMillis() - cameraStartTime
                    Logger.d(TAG, "camera init duration: $duration")
                    EventTracker.logEventWithParams("dev_feature_stability", LogParams().apply {
                        put("type", "multi_camera_init_duration")
                        put("duration", duration)
                    }, false)
                    // 移出占位Bitmap
                    binding?.cameraRoundWrapper?.removeView(placeholder)
                    // The flash turns on only when the launching intent sets flashOn, and only
                    // once, after the placeholder has been removed.
                    if (activity?.intent?.getBooleanExtra("flashOn", false) == true) {
                        openFlashLight()
                    }
                }
            }
        }
    }


    override fun showExample(exampleNumber: Int, exampleUrl: String) {
        takePhotoView?.exampleCardBinding?.run {
            // The example card controls stop taking clicks, so taps on the card do nothing during
            // the demonstration.
            cardFront.isClickable = false
            actionButton.isClickable = false
            iconImage.isClickable = false
        }
        binding?.run {
            val imageView = SimpleDraweeView(root.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.visibility = View.VISIBLE
            imageView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            imageView.hierarchy.fadeDuration = 0
            imageView.setActualImageResource(R.drawable.review_example)
            // Inserted directly after cameraRoundWrapper so the image covers the preview but stays
            // below the overlay and hand view added afterwards; SweepAnimationStarter inserts its
            // view at index +2, just above this image.
            scrollParent.addView(
                imageView,
                scrollParent.indexOfChild(cameraRoundWrapper) + 1,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                })

            // A bottom overlay 234dp tall, pinned to the parent's start, end and bottom edges.
            scrollParent.addView(View(root.context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2Px(BaseApplication.appContext, 234).toInt()
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                setBackgroundResource(R.drawable.loading_bottom_overlay)
                visibility = View.VISIBLE
            })

            // A hand view 112 by 103dp, offset 30dp from the start, with its top aligned to
            // customBottomViewContainer; it is only prepared here, and HandClickAnimationStarter
            // plays it.
            handClickLottieView = SafeLottieView(root.context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    UIUtils.dip2Px(BaseApplication.appContext, 112).toInt(),
                    UIUtils.dip2Px(BaseApplication.appContext, 103).toInt()
                ).apply {
                    setMarginStart(UIUtils.dip2Px(BaseApplication.appContext, 30).toInt())
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = R.id.customBottomViewContainer
                }
                visibility = View.VISIBLE
                setAnimation("example_guide/hand_click_review_icon_lottie.json")
                // The animation plays once, so the listener's onAnimationEnd, which finishes the
                // activity, fires once.
                repeatCount = 0
            }

            scrollParent.addView(handClickLottieView)
        }
        binding?.let {
            takePhotoView?.run {
                // Hides every take-corner view while the example is on screen.
                MultiTakePhotoView.getTakeCornerViews(it)?.forEach { viewTakeCorner -> viewTakeCorner.visibility = View.INVISIBLE }
            }
        }
        binding?.takePhotoButton?.hide()
        takePhotoView?.run {
            exampleCardBinding?.run {
                MultiTakePhotoView.getExampleViews(this)?.forEach { view ->
                    view.alpha = 1f
                    view.visibility = View.VISIBLE
                }
                // The card title shows the example number, e.g. 2 shows "2".
                titleText.text = exampleNumber.toString()
                iconImage.setImageResource(R.drawable.review_example)
            }
        }
        // The hand click starts after 1216 ms and the sweep 200 ms later, at 1416 ms; both run on
        // the main looper.
        Handler(Looper.getMainLooper()).postDelayed(HandClickAnimationStarter(this), 1216)
        Handler(Looper.getMainLooper()).postDelayed(SweepAnimationStarter(this), 1416)
    }

    fun `_$_clearFindViewByIdCache`() {
        cachedViews.clear()
    }

    /**
     * Returns the cached view when there is one; otherwise it searches the current view and caches
     * only non-null results, so a missing id is searched again on each call and returns null while
     * the fragment has no view.
     */
    fun `_$_findCachedViewById`(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            view?.let { cachedViews[id] = it }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the parent tears down the view, so a later view never receives stale
        // cached entries.
        `_$_clearFindViewByIdCache`()
    }
}
