/*
 * A camera screen for retaking a photo for an existing question. On its first start it reads a
 * guide from the activity intent and fills a dismissible card with the guide's text and first
 * example image. It reports show and click events tagged with the source and reject type from the
 * same intent. After a capture, it sends the result bundle, the question and solution ids and the
 * source on to a crop route. The tracker key "guide_take_photo" is started when the card is set up
 * and read when the card is closed.
 */
package com.ss.android.business.takephoto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.base.router.api.core.builder.Router
import app.base.ui.util.dp2px
import app.business.common.image.listener.ImageLoadListener
import app.business.common.widget.tool.duration.DurationTracker
import app.business.common.widget.tool.touch.TouchDelegateUtils
import app.kit.ext.addItem
import app.kit.ext.getMyDrawable
import app.kit.ext.gone
import app.kit.ext.setClickAction
import app.kit.ext.visible
import app.track.core.event.EventTracker
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SysUtil
import com.welsato.common.track.PageInfo
import com.welsato.h.model_question.proto.MODEL_QUESTION.UserOperationGuide
import com.ss.android.business.phototips.PhotoTipsActivity
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.android.synthetic.main.retake_photo_page_layout.*
import kotlinx.coroutines.launch

class TutorRetakePhotoFragment : BaseTakePhotoFragment() {

    /**
     * Read lazily from the hosting activity's intent and cached after first access. It is empty
     * when the activity or the extra is missing.
     */
    val fromSource: String by lazy {
        activity?.intent?.getStringExtra("from_source") ?: ""
    }

    val rejectType: String by lazy {
        activity?.intent?.getStringExtra("reject_type") ?: ""
    }

    /**
     * Starts as the retake page's info; the overridden setter lets the base class swap it.
     */
    private var pageInfo = PageInfo.create("reask_photo_take_page")

    override var currentPageInfo: PageInfo
        get() = pageInfo
        set(value) {
            pageInfo = value
        }

    /**
     * Makes the guide setup in onPageStart run only on the first start, not on later resumes.
     */
    var firstPageStart = true

    /**
     * Copies the base class's image bundle into the crop route and adds the ids from the activity
     * intent. A missing id reads as 0.
     */
    override fun doOnHandleImageResult(paramBundle: Bundle) {
        val route = Router.buildRoute(context, "pribelor://reask_photo_crop_page")
        route.intent.putExtras(paramBundle)
        route.intent.putExtra(
            "question_id",
            activity?.intent?.getLongExtra("question_id", 0L)
        )
        route.intent.putExtra(
            "solution_id",
            activity?.intent?.getLongExtra("solution_id", 0L)
        )
        route.intent.putExtra("from_source", fromSource)
        route.open()
    }

    /**
     * Only the toolbar's right view rotates with the screen; it is null until the layout exists.
     */
    override fun getScreenRotationViews(): ArrayList<View?> {
        return arrayListOf(
            retakePhotoPageToolbar?.rightView
        )
    }

    /**
     * Inflated with a null root, so parentView adds no layout params here.
     */
    override fun genCustomView(parentView: ViewGroup): View = LayoutInflater.from(context)
        .inflate(R.layout.retake_photo_page_layout, null, false)

    override fun getCalculatorView(): View? =
        retakePhotoPageToolbar?.rightSecondIcon

    override fun initCustomData() {
    }

    override fun initCustomView() {

        // The card is kept in excludeLayout while visible and removed again by the close action
        // below.
        excludeLayout.addItem(retakeGuideCard)

        // 为底部的margin高度赋值
        val layoutParams = actionBottomMargin.layoutParams
        // 58 dp is converted to pixels; at density 2.0 that gives 116 px.
        layoutParams.height = BaseApplication.getAppContext().dp2px(58).toInt()
        actionBottomMargin.layoutParams = layoutParams

        retakePhotoPageToolbar.apply {
            setBackgroundAlpha(0f)
            setLeftIcon(R.drawable.photosearch_ic_back.getMyDrawable(requireContext()), true)
            setLeftIconClick { activity?.finish() }
            setRightIcon(R.drawable.ic_retake_photo_tips.getMyDrawable(requireContext()), true)
            setRightIconClick {
                reportEvent("", "get_guide")
                startActivity(Intent(activity, PhotoTipsActivity::class.java))
            }
            setRightSecondIcon(
                R.drawable.photosearch_ic_calculator_reask.getMyDrawable(requireContext()),
                true
            )
            (rightSecondIcon?.parent as? ViewGroup)?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(
                    BaseApplication.getAppContext().dp2px(17).toInt()
                )
            }
        }

        // Enlarge the touch area of the close icon once its parent is laid out
        guideCloseIcon.let {
            val dp = BaseApplication.getAppContext().dp2px(10).toInt()
            (it.parent as? View)?.post(TouchDelegateUtils(it, dp))
        }

        guideCloseIcon.setClickAction {

            // The duration is measured from the DurationTracker.start call with the same key in
            // onPageStart.
            reportEvent("guide_take_photo_popup", "close", DurationTracker.getDuration("guide_take_photo"))

            retakeGuideCard.gone()
            excludeLayout.remove(retakeGuideCard)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            initNoPermissionView()
        }
    }

    override fun onCameraControlEventInit() {

    }

    override fun onPageStart() {
        super.onPageStart()
        if (firstPageStart) {
            firstPageStart = false

            DurationTracker.start("guide_take_photo")

            // The safe cast yields null when the extra is missing or of another type, and then the
            // card is hidden.
            val guide = (activity?.intent?.getSerializableExtra("retake_guide_info")) as? UserOperationGuide
            if (guide != null) {
                guideTv.text = guide.text
                // Only the first example image is used; a null or empty list leaves the card
                // showing just the text.
                guide.exampleImages?.getOrNull(0)?.let { image ->
                    val imageData = SysUtil.a(image, null, 1)
                    if (imageData != null) {
                        imageContainer.apply {
                            // This cast throws if the container is not inside a ConstraintLayout.
                            // A ratio such as "300:200" fixes the height at two thirds of the
                            // width.
                            val realLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                            realLayoutParams.J = imageData.imageWidth
                            realLayoutParams.dimensionRatio =
                                "${imageData.imageWidth}:${imageData.imageHeight}"
                            layoutParams = realLayoutParams
                        }

                        guideIv.let {
                            // Passing the old controller lets Fresco reuse it, and auto-play
                            // starts animated images.
                            val controller = Fresco.newDraweeControllerBuilder()
                                .setOldController(guideIv.controller)
                                .setAutoPlayAnimations(true)
                                .setControllerListener(ImageLoadListener(this))
                                .setUri(Uri.parse(imageData.getUrl()))
                                .build()
                            it.controller = controller
                        }
                    }
                }

                retakeGuideCard.visible()

                // The show event is sent only when a guide exists.
                EventTracker.reportShow(
                    page = this,
                    extraParams = hashMapOf(
                        "from_source" to fromSource,
                        "item_type" to "guide_take_photo_popup",
                        "reject_type" to rejectType
                    )
                )
            } else {
                retakeGuideCard.gone()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the click event parameters. A duration is added as text only when given, so 1500
     * becomes "1500".
     */
    fun reportEvent(itemType: String, buttonType: String, duration: Long? = null) {
        val extraParams = hashMapOf<String, String>(
            "from_source" to fromSource,
            "item_type" to itemType,
            "button_type" to buttonType,
            "reject_type" to rejectType
        )
        duration?.let { extraParams["duration_time"] = it.toString() }
        EventTracker.reportClick(
            page = this,
            extraParams = extraParams
        )
    }
}
