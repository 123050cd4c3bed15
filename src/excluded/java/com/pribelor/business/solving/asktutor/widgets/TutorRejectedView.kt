/*
 * Shows a tutor's rejection of a question: a tag, optional HTML tips, the tutor's avatar, up to
 * two example photos and a redo button with a countdown to a deadline. bindData first styles the
 * button and timer for the page type. It then picks the countdown or expired state by comparing
 * the deadline with CurrentTimeProvider.now(), and registers countDownHandler on the shared
 * CountDownLiveDataHolder live data through the hosting activity's lifecycle owner. Each emission
 * recomputes the remaining time from the stored deadline, and when time runs out the handler tells
 * the RejectedActionListener and detaches that lifecycle's observers. bindImage loads photos with
 * Fresco and skips a reload when the URL equals the one it loaded last.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.avatars.GAvatars
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.CountDownLiveDataHolder
import com.pribelor.common.business.utility.tosimage.ImageUrlBuilder
import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getDrawable
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setTextDrawableBackground
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.ui.setPaddingEnd
import com.ss.android.common.utility.ui.setPaddingHorizontal
import com.ss.android.common.utility.ui.setPaddingStart
import com.ss.android.common.utility.utils.CurrentTimeProvider
import com.ss.android.common.utility.utils.LifecycleUtils
import com.ss.android.infrastructure.utils.DurationFormatter
import com.ss.android.ui_standard.textview.CustomTypefaceSpan
import viewclick.setDebouncedClick

/**
 * The layout is inflated in init, but the countdown only starts after bindData. setActionListener
 * may come before or after bindData, because clicks and the end of the countdown read
 * actionListener at the moment they happen.
 */
class TutorRejectedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Nullable; while it is unset, redo clicks and the end of the countdown are dropped without
     * notice.
     */
    private var actionListener: RejectedActionListener? = null

    /**
     * Copied from the bound data before the observer is registered, so the first tick already
     * measures against the new deadline.
     */
    private var deadline: Long = 0L
    /**
     * URL most recently loaded by bindImage, shared by both image views; empty until the first
     * load.
     */
    private var lastImageUrl: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_question_rejected, this, true)
        // Gives the whole view 24 dp of start and end padding, converted with the application
        // context's density.
        setPaddingHorizontal(DimenUtils.dpToPx(BaseApplication.ContextHolder.get(), 24f).toInt())
    }

    fun setActionListener(listener: RejectedActionListener) {
        actionListener = listener
    }

    /**
     * Can be called again on the same view: styling, texts, visibility and the observer are all
     * set anew on each call.
     */
    fun bindData(
        data: TutorRejectData,
        pageType: PageType,
    ) {
        // Only TUTOR_PROCESS and TUTOR_RESULT restyle the button and timer; any other page type
        // keeps whatever the layout or a previous bind left.
        if (pageType == PageType.TUTOR_PROCESS) {
            findViewById<GButton>(R.id.btnReDo).setStyle(R.style.ui_standard_style_btn_process_reupload)
            findViewById<GButton>(R.id.btnReDo).setIcon(R.drawable.ic_process_tutor_reject_camera)
            findViewById<GTextView>(R.id.tvCountDown).setBackgroundResource(R.drawable.solving_result_tutor_reject_timer_bg)
            findViewById<GTextView>(R.id.tvCountDown).setTextDrawableBackground(R.drawable.ic_timer_bg_red)
            findViewById<GTextView>(R.id.tvCountDown).setTextColor(getColor(R.color.ui_standard_color_primary_main))
            //过程页padding16
            findViewById<GradientConstraintLayout>(R.id.rejectTipsLayout).setPaddingStart(
                DimenUtils.dpToPx(
                    BaseApplication.ContextHolder.get(),
                    16f
                ).toInt()
            )
            findViewById<GradientConstraintLayout>(R.id.rejectTipsLayout).setPaddingEnd(
                DimenUtils.dpToPx(
                    BaseApplication.ContextHolder.get(),
                    16f
                ).toInt()
            )
            findViewById<GradientConstraintLayout>(R.id.image_container).setPaddingStart(
                DimenUtils.dpToPx(
                    BaseApplication.ContextHolder.get(),
                    16f
                ).toInt()
            )
            findViewById<GButton>(R.id.btnReDo).setPaddingStart(
                DimenUtils.dpToPx(
                    BaseApplication.ContextHolder.get(),
                    16f
                ).toInt()
            )
            // On the process page the button is forced visible here, and the expired branch below
            // does not hide it again.
            findViewById<GButton>(R.id.btnReDo).show()
        } else if (pageType == PageType.TUTOR_RESULT) {
            findViewById<GButton>(R.id.btnReDo).setStyle(R.style.ui_standard_style_btn_result_reupload)
            findViewById<GButton>(R.id.btnReDo).setIcon(R.drawable.ic_result_tutor_reject_camera)
            findViewById<GTextView>(R.id.tvCountDown).setBackgroundResource(R.drawable.solving_process_tutor_reject_timer_bg)
            findViewById<GTextView>(R.id.tvCountDown).setTextDrawableBackground(R.drawable.ic_timer_bg_white)
            findViewById<GTextView>(R.id.tvCountDown).setTextColor(getColor(R.color.ui_standard_color_FFFFFFFF))
            //结果页padding20
            findViewById<GradientConstraintLayout>(R.id.rejectTipsLayout).setPaddingStart(
                DimenUtils.dpToPx(
                    BaseApplication.ContextHolder.get(),
                    20f
                ).toInt()
            )
            findViewById<GradientConstraintLayout>(R.id.rejectTipsLayout).setPaddingEnd(
                DimenUtils.dpToPx(
                    BaseApplication.ContextHolder.get(),
                    20f
                ).toInt()
            )
            findViewById<GradientConstraintLayout>(R.id.image_container).setPaddingStart(
                DimenUtils.dpToPx(
                    BaseApplication.ContextHolder.get(),
                    20f
                ).toInt()
            )
            findViewById<GButton>(R.id.btnReDo).setPaddingStart(
                DimenUtils.dpToPx(
                    BaseApplication.ContextHolder.get(),
                    20f
                ).toInt()
            )
        }
        // Registered again on every bind; the listener is looked up at click time, so a listener
        // set later still receives clicks.
        findViewById<GButton>(R.id.btnReDo).setDebouncedClick {
            actionListener?.onReDoClick()
        }

        // At least 1 left (deadline minus now) means the countdown state; for example, deadline
        // 1000 and now 999 give 1 and count down, while now 1000 gives 0 and counts as expired.
        if (data.deadline - CurrentTimeProvider.now() >= 1L) {
            findViewById<GButton>(R.id.btnReDo).text = getString(R.string.reask_reupload_tab)
            findViewById<GButton>(R.id.btnReDo).show()
            findViewById<GTextView>(R.id.tvCountDown).show()
        } else {
            //过期文案
            findViewById<GButton>(R.id.btnReDo).text = getString(R.string.Reask_bttn)
            // Only the result page hides the button once expired; the process page keeps it,
            // showing the expired label.
            if (pageType == PageType.TUTOR_RESULT) {
                findViewById<GButton>(R.id.btnReDo).hide()
            }
            findViewById<GTextView>(R.id.tvCountDown).hide()
        }

        deadline = data.deadline
        // If no lifecycle owner is found from the activity, no observer is added and the countdown
        // text is never updated.
        LifecycleUtils.findLifecycleOwner(LifecycleUtils.findActivity(this))
            ?.let { lifecycle ->
                if (deadline - CurrentTimeProvider.now() >= 1L) {
                    // Clears every observer tied to this owner on the shared live data before
                    // adding the new one, so repeated binds of this view do not stack handlers.
                    CountDownLiveDataHolder.liveData().removeObservers(lifecycle)
                    CountDownLiveDataHolder.liveData().observe(lifecycle, Observer(countDownHandler))
                } else {
                    // Already expired: this only detaches, so a countdown started by a previous
                    // bind stops.
                    CountDownLiveDataHolder.liveData().run {
                        removeObservers(lifecycle)
                    }
                }
            }

        // Falls back to an empty URL when the avatar is null or cannot be converted to a TosImage.
        val teacherAvatarUrl = data.teacherAvatar?.let {
            ImageUrlBuilder.toTosImage(it, "ScaleV1")?.let { image -> TosImage.urlOf(image) }
        } ?: ""
        findViewById<GAvatars>(R.id.rejectTeacherAvatar).setImageURI(teacherAvatarUrl)

        findViewById<GTextView>(R.id.tvRejectTag).text = data.tag
        // Empty tips collapse the view; otherwise the text is parsed as HTML.
        if (data.tips.isEmpty()) {
            findViewById<GTextView>(R.id.tvRejectTips).visibility = GONE
        } else {
            findViewById<GTextView>(R.id.tvRejectTips).visibility = VISIBLE
            findViewById<GTextView>(R.id.tvRejectTips).text = Html.fromHtml(data.tips)
        }
        findViewById<GTextView>(R.id.tvPhotoTips).text =
            getString(R.string.History_solving_status_1)

        // Shown only when the image list is non-null and has at least one entry.
        findViewById<GradientConstraintLayout>(R.id.image_container).setVisible(
            data.images.isNullOrEmpty()
                .not()
        )

        // Index 0 goes to rightImage and index 1 to wrongImage; a missing index hides that view.
        bindImage(
            findViewById<SimpleDraweeView>(R.id.rightImage),
            data.images?.getOrNull(0), data
        )
        bindImage(
            findViewById<SimpleDraweeView>(R.id.wrongImage),
            data.images?.getOrNull(1), data
        )
        // The divider and both icons appear only when a second image exists, that is, only for a
        // pair.
        findViewById<View>(R.id.imageDivider).setVisible(data.images?.getOrNull(1) != null)
        findViewById<View>(R.id.wrongIcon).setVisible(data.images?.getOrNull(1) != null)
        findViewById<View>(R.id.rightIcon).setVisible(data.images?.getOrNull(1) != null)
    }

    /**
     * Shows the view and loads the image, or hides the view when the image is null.
     */
    private fun bindImage(imageView: SimpleDraweeView, image: TosImage?, data: TutorRejectData) {
        if (image != null) {
            imageView.show()
            // Returns after show() when the URL matches the last loaded one, keeping the existing
            // layout params and controller.
            if (lastImageUrl == image.url()) {
                return
            }
            val layoutParams = imageView.layoutParams as LayoutParams
            layoutParams.dimensionRatioSide = image.width
            // The aspect ratio comes from the image size; for example, width 300 and height 400
            // give "300:400".
            layoutParams.dimensionRatio = "${image.width}:${image.height}"
            imageView.layoutParams = layoutParams
            val builder = GenericDraweeHierarchyBuilder(this.resources)
            // A loading placeholder is added only when exactly one image is bound; with two
            // images, only the grey background shows while loading.
            if (data.images?.size == 1) {
                builder.setPlaceholderImage(
                    getDrawable(context, R.drawable.solving_ic_reject_img_loading)
                )
                builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
            }
            builder.setBackground(getDrawable(context, R.color.ui_standard_color_grey_fill))
            imageView.hierarchy = builder.build()
            // Passing the old controller lets Fresco reuse it, and animated images start
            // automatically.
            imageView.controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.controller)
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(image.url()))
                .build()
            // Recorded after the load is requested, so a following call with the same URL skips
            // the work above.
            lastImageUrl = image.url()
        } else {
            imageView.hide()
        }
    }

    /**
     * Observer body: it ignores the emitted value and derives the remaining time from deadline on
     * each call, so the text stays correct however often the live data emits.
     */
    private val countDownHandler: (Long) -> Unit = { _ ->
        val millis = deadline - CurrentTimeProvider.now()
        findViewById<GTextView>(R.id.tvCountDown).setVisible(millis >= 1)
        val timeStr = DurationFormatter.format(millis)
        val placeHolder = getString(R.string.eask_reupload_button_time_app)
        val start = placeHolder.indexOf("%s")
        val content = placeHolder.replace("%s", timeStr)
        val spanString = SpannableString(content)
        if (start >= 0 && start < content.length && timeStr.length + start <= content.length) {
            // The span starts at the first %s position and runs for the length of the formatted
            // time; for example, %s at index 4 and a 5-character time span 4 to 9. The check above
            // skips styling when the placeholder has no %s and indexOf returns -1.
            spanString.setSpan(
                CustomTypefaceSpan(Typeface.MONOSPACE),
                start,
                start + timeStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<GTextView>(R.id.tvCountDown)?.text = spanString

        if (millis < 1) {
            // Called before detaching, and after the removal no further ticks reach this view.
            actionListener?.onCountDownFinished()
            LifecycleUtils.findLifecycleOwner(LifecycleUtils.findActivity(this))
                ?.let { lifecycle ->
                    CountDownLiveDataHolder.liveData().run {
                        removeObservers(lifecycle)
                    }
                }
        }
    }

}
