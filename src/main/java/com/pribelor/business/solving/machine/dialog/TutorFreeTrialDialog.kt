/*
 * A full-screen dimmed dialog that sets everything up in init: layout, window flags, text
 * autosizing, click handlers and an entrance animation. The main button sends a click event, then
 * calls doWithLogin, whose block dismisses the dialog and opens the tutor flow for questionId. The
 * entrance set fades and scales the content, close and light views over 600 ms. When it starts, it
 * launches an endless light rotation. Both animators stay in fields so dismiss can cancel them.
 * Page names for events come from the activity only when it is a BaseActivity.
 */
package com.pribelor.business.solving.machine.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.core.base.tutor.process.TutorRouter
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.large.GLargeButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getAppString
import com.ss.android.ui_standard.animate.CubicBezierInterpolator
import com.ss.android.ui_standard.dialog.BaseDialog
import com.ss.android.ui_standard.roundview.RoundConstraintLayout
import com.ss.commonbusiness.context.BaseActivity
import lib.base.ext.doWithLogin
import lib.base.ext.route.tutor.TutorEntry
import lib.base.ext.singleClick
import lib.base.ext.startTutor
import lib.track.event.report.EventReporter

class TutorFreeTrialDialog(
    val activity: Activity,
    val questionId: Long,
    val paramMap: String,
    val fromPage: String?) :
    BaseDialog(activity, R.style.ui_standard_base_dialog) {
    /**
     * Kept so dismiss can stop the entrance animation part way through.
     */
    private var entranceAnimator: AnimatorSet? = null
    /**
     * Holds the endless rotation, which only dismiss stops.
     */
    private var lightAnimator: Animator? = null

    init {
        setContentView(R.layout.solving_tutor_free_trial_dialog)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.apply {
            // 设置页面暗度，灰度范围是[0,1]
            // 其中0表示完全不变暗，1表示全黑
            setDimAmount(0.7f)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // These flags let the window lay out over the full screen and past its limits, and
            // send touches outside its bounds to windows behind.
            addFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            )
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


        }

        findViewById<View>(R.id.viewClose)?.setOnClickListener {
            dismiss()
        }
        // The resource holds HTML markup, which fromHtml turns into styled text.
        val text = getAppString(R.string.solve_empty_answer_trial_guide_android)
        findViewById<GTextView>(R.id.tvDes)?.text = Html.fromHtml(text)

        // Description text shrinks from 14 down to 12 dp, in 1 dp steps, to fit its bounds.
        findViewById<GTextView>(R.id.tvDes)!!.setAutoSizeTextTypeUniformWithConfiguration(
            12,
            14,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )

        findViewById<GLargeButton>(R.id.btnGetAnswer)!!.getGButton().setAutoSizeTextTypeUniformWithConfiguration(
            12,     // 最小支持 12dp
            16,     // 最大支持 16dp
            1,      // 每次增加 1dp
            TypedValue.COMPLEX_UNIT_DIP
        )

        // The click is sent before doWithLogin, so it is counted whatever that call then does with
        // the block.
        findViewById<GLargeButton>(R.id.btnGetAnswer)?.singleClick {
            reportButtonClick("enter")
            doWithLogin {
                dismiss()
                // The question id goes over as a string, with source "ask_tutor".
                TutorRouter.startTutor(
                    context, questionId.toString(), TutorEntry.Question, true,
                    paramMap, fromPage, source = "ask_tutor")

            }
        }


        entranceAnimator?.cancel()
        entranceAnimator = AnimatorSet()
        entranceAnimator?.let { animation ->
            val animatorList = mutableListOf<Animator>()
            // If the content view is missing, only the close and light animators are added.
            findViewById<RoundConstraintLayout>(R.id.rclContent)?.let {
                animatorList.add(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f))
                animatorList.add(ObjectAnimator.ofFloat(it, "scaleX", 0.7f, 1f))
                animatorList.add(ObjectAnimator.ofFloat(it, "scaleY", 0.7f, 1f))
            }

            animatorList.add(ObjectAnimator.ofFloat(findViewById<View>(R.id.viewClose), "alpha", 0f, 1f))
            val lightView  = findViewById<ImageView>(R.id.ivLightBg)

            lightView?.let{
                animatorList.add(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f))
                animatorList.add(ObjectAnimator.ofFloat(it, "scaleX", 0.7f, 1f))
                animatorList.add(ObjectAnimator.ofFloat(it, "scaleY", 0.7f, 1f))
            }

            // Duration and interpolator set on the AnimatorSet apply to every child animator.
            animation.duration = 600
            animation.interpolator = CubicBezierInterpolator(0.5f, 0f, 0.5f, 1f)
            animation.playTogether(animatorList)
            // Rotation begins with the entrance, so the light is already turning while it fades
            // and grows.
            animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    startLightRotation()
                }
            })
            animation.start()
        }

    }

    /**
     * 0 to 360 degrees over 40 s is 9 degrees a second, linear and repeating forever. Each frame
     * rebuilds the matrix through ImageRotationListener. Nothing happens if the light view is
     * missing.
     */
    fun startLightRotation() {
        val imageView = findViewById<ImageView>(R.id.ivLightBg)
        if (imageView != null) {
            // imageMatrix only takes effect in MATRIX scale type.
            imageView.scaleType = ImageView.ScaleType.MATRIX   //required
            val rotateAnimator = ValueAnimator.ofFloat(0f, 360f).setDuration(40_000L)
            rotateAnimator.run {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                val matrix = Matrix()
                addUpdateListener(ImageRotationListener(matrix, imageView))
            }
            rotateAnimator.start()
            lightAnimator = rotateAnimator
        }
    }

    /**
     * Sends a click event for this popup. Page names fall back to empty strings when the activity
     * is not a BaseActivity or has no page info.
     */
    fun reportButtonClick(buttonType: String) {
        val fromPage = (activity as? BaseActivity)?.getFromPageInfo()?.getPageName().orEmpty()
        val curPage = (activity as? BaseActivity)?.getCurrentPageInfo()?.getPageName().orEmpty()
        EventReporter.reportClick(params = mapOf(
            "question_id" to questionId.toString(),
            "item_type" to "guide_free_tutor_popup",
            "button_type" to buttonType
        ), fromPage = fromPage, curPage = curPage)
    }

    /**
     * The rotation repeats forever, so it has to be cancelled here.
     */
    override fun dismiss() {
        super.dismiss()
        entranceAnimator?.cancel()
        lightAnimator?.cancel()
    }

    /**
     * A show event is sent after every call to show.
     */
    override fun show() {
        super.show()
        val fromPage = (activity as? BaseActivity)?.getFromPageInfo()?.getPageName().orEmpty()
        val curPage = (activity as? BaseActivity)?.getCurrentPageInfo()?.getPageName().orEmpty()
        EventReporter.reportShow(params = mapOf(
            "question_id" to questionId.toString(),
            "item_type" to "guide_free_tutor_popup",
        ), fromPage = fromPage, curPage = curPage)
    }


}
