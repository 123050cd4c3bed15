/*
 * Screen for retaking a photo of a question: the base class runs capture, and each image result is
 * sent on to the crop page with the question and solution ids from the host intent. On the first
 * page start, a guide card is filled from a serialized guide in the intent, or hidden if there is
 * none. The guide timer starts on that first start, and closing the card reports the elapsed time.
 * The card is added to excludeLayout during view setup and removed when the close icon is tapped.
 */
package com.ss.android.business.takephoto.subbusiness

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackUtils
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.business.phototips.PhotoTipsActivity
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getDimenPx
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.inflateLayout
import com.ss.android.common.utility.extension.loadDrawable
import com.ss.android.common.utility.extension.safeAdd
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.ui.ViewPaddingUtils
import com.ss.android.common.utility.utils.TrackDurationUtils
import com.ss.android.ui_standard.roundview.RoundConstraintLayout
import com.ss.android.ui_standard.roundview.RoundFrameLayout
import com.ss.android.ui_standard.setClickListener
import router.SchemeRouter as Router

class TutorRetakePhotoFragment : BaseTakePhotoFragment() {
    /**
     * Read lazily from the host activity's intent; it becomes an empty string when the activity or
     * the extra is missing. It is sent with every tracking event and passed to the crop page.
     */
    private val fromSource by lazy {
        activity?.intent?.getStringExtra("from_source").orEmpty()
    }

    /**
     * Used only in tracking extras, and empty when the extra is absent.
     */
    private val rejectType by lazy {
        activity?.intent?.getStringExtra("reject_type").orEmpty()
    }

    // The guide card is only set up on the first page start
    private var firstStart = true

    /**
     * Set at construction, so every later track call made with this fragment is tagged with this
     * page name.
     */
    init {
        setCurrentPageInfo(PageInfo.create("reask_photo_take_page"))
    }

    /**
     * duration_time is added only when a value is given. For example, the tips icon passes null
     * and sends no duration, while the close icon passes the time since startTiming ran in
     * onPageStart.
     */
    private fun trackEvent(durationTIme: Long?, itemType: String, action: String) {
        val extra = hashMapOf(
            "from_source" to fromSource,
            "item_type" to itemType,
            "button_type" to action,
            "reject_type" to rejectType,
        )
        if (durationTIme != null) {
            extra["duration_time"] = durationTIme.toString()
        }
        TrackUtils.trackClick(this, extra = extra)
    }

    override fun doOnHandleImageResult(source: String, vararg paramBundleList: Bundle) {
        val builder = Router.buildRoute(
            context,
            "pribelor://reask_photo_crop_page",
        )
        // Only the first bundle's extras are copied into the crop route intent.
        paramBundleList[0].let {
            builder.intent.putExtras(it)
        }
        // A missing id falls back to the default of 0.
        builder.intent.putExtra("question_id", activity?.intent?.getLongExtra("question_id", 0))
        builder.intent.putExtra("solution_id", activity?.intent?.getLongExtra("solution_id", 0))
        builder.intent.putExtra("from_source", fromSource)
        builder.open()
    }

    override fun genCustomView(parentView: ViewGroup): View {
        val view = inflateLayout(
            R.layout.retake_photo_page_layout,
            parentView.context
        )
        // The !! throws a NullPointerException if inflation returns null.
        return view!!
    }

    override fun initCustomView() {
        requireView().findViewById<RoundConstraintLayout>(R.id.retakeGuideCard).apply {
            // The card is removed from excludeLayout in the close handler, so its membership
            // follows the card being on screen.
            excludeLayout.safeAdd(this)
        }
        val view = requireView().findViewById<View>(R.id.actionBottomMargin)
        // Sets the spacer below the actions to the shared bottom-margin dimension.
        view.layoutParams = view.layoutParams.apply {
            height = getDimenPx(R.dimen.photosearch_take_photo_action_common_bottom_margin)
        }
        requireView().findViewById<GNavigation>(R.id.retakePhotoPageToolbar).setRightIcon(
            loadDrawable(requireContext(), R.drawable.ic_retake_photo_tips),
        ) {
            // Uses the same event helper with no duration and an empty item type.
            trackEvent(null, "", "get_guide")
            startActivity(Intent(activity, PhotoTipsActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.guideCloseIcon).apply {
            // Enlarge the touch area of the small close icon by 10dp
            ViewPaddingUtils.expandTouchArea(
                this,
                DimenUtils.dpToPx(
                    BaseApplication.getAppContext(),
                    10
                ).toInt()
            )
            setClickListener {
                // Reads the timer started in onPageStart, so the value covers the time from the
                // first page start to the close tap.
                trackEvent(TrackDurationUtils.duration("guide_take_photo"), "guide_take_photo_popup", "close")
                requireView().findViewById<RoundConstraintLayout>(
                    R.id.retakeGuideCard
                ).hide()
                // Hiding alone leaves the card in excludeLayout, so it is also removed here to
                // keep the two in step.
                excludeLayout.remove(requireView().findViewById<RoundConstraintLayout?>(
                    R.id.retakeGuideCard
                ))
            }
        }
    }

    override fun getScreenRotationViews(): List<View> {
        // The result is an empty list when the view isn't created yet or the toolbar has no child.
        // Otherwise it holds only the toolbar's first child.
        return listOfNotNull(
            view?.findViewById<GNavigation?>(R.id.retakePhotoPageToolbar)
                ?.getChildAt(0),
        )
    }

    override fun onPageStart() {
        super.onPageStart()
        if (firstStart) {
            firstStart = false
            // The timer starts once even when no guide is present.
            TrackDurationUtils.startTiming("guide_take_photo")
            // The safe cast yields null if the extra is missing or of another type, and that sends
            // control to the hide branch.
            val guide = activity?.intent?.getSerializableExtra("retake_guide_info") as? MODEL_QUESTION.UserOperationGuide
            if (guide != null) {
                requireView().findViewById<GTextView>(R.id.guideTv).text = guide.text
                // Only the first example image is used. If the list is null or empty, the card is
                // still shown with its text but the image container is left unchanged.
                guide.exampleImages?.getOrNull(0)?.let { image ->
                    image.toTosImage()
                }?.let { tosImage ->
                    requireView().findViewById<RoundFrameLayout>(R.id.imageContainer).apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            matchConstraintMaxWidth = tosImage.imageWidth
                            // An image that is 600 wide and 400 high gives the ratio "600:400" and
                            // a max width of 600, so the container keeps the image's shape.
                            dimensionRatio = "${tosImage.imageWidth}:${tosImage.imageHeight}"
                        }
                    }
                    requireView().findViewById<SimpleDraweeView>(R.id.guideIv).controller =
                        Fresco.newDraweeControllerBuilder()
                            .setOldController(requireView().findViewById<SimpleDraweeView>(R.id.guideIv).controller)
                            .setAutoPlayAnimations(true)
                            .setControllerListener(GuideImageListener(this))
                            .setUri(Uri.parse(tosImage.getImageUrl()))
                            .build()
                }
                requireView().findViewById<RoundConstraintLayout>(R.id.retakeGuideCard).show()
                // The show event has no button_type, unlike the click events.
                TrackUtils.trackShow(this, extra = hashMapOf(
                    "from_source" to fromSource,
                    "item_type" to "guide_take_photo_popup",
                    "reject_type" to rejectType,
                ))
            } else {
                requireView().findViewById<RoundConstraintLayout>(R.id.retakeGuideCard).hide()
            }
        }
    }

    companion object

}
