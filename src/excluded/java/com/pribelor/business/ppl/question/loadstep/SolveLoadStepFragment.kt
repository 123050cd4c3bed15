/*
 * Shows an animated, step-by-step loading screen while a question's solution is fetched, then
 * removes itself. When the view is created it builds the first step from a local or SEO image. It
 * then follows the parent-scoped QuestionViewModel: solution data adds a source step and, after a
 * delay, a suggestion step, while load-state changes switch between the content and an error
 * layout. Each step's title is kept in a field that stops that step from being added twice and
 * lets the next step play the previous title's intro animation. Every view enters through
 * addAnimatedView, and dismissLoading, guarded so it runs once, removes the fragment and logs the
 * result.
 */
package com.pribelor.business.ppl.question.loadstep

import a.h.l0.f.f_2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.soloader.SysUtil
import com.pribelor.business.ppl.MultiQuestionActivity
import com.pribelor.business.ppl.question.QuestionViewModel
import com.welsato.common.track.LogParams
import com.welsato.common.track.log
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.seo.SeoImageManager
import com.ss.android.business.state.RequestState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.image.FrescoUtils
import com.ss.android.track.PageTracker
import com.ss.android.ui.anim.CubicBezierInterpolator
import com.ss.android.ui.ext.boolToString
import com.ss.android.ui.ext.gone
import com.ss.android.ui.ext.onSingleClick
import com.ss.android.ui.ext.safeGet
import com.ss.android.ui.ext.toColor
import com.ss.android.ui.ext.toResString
import com.ss.android.ui.ext.visible
import com.ss.android.ui.util.DensityUtils
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.android.synthetic.main.fragment_loading_step.*
import kotlinx.coroutines.launch
import java.io.File

/**
 * Must be hosted as a child fragment, because its view model comes from requireParentFragment().
 */
class SolveLoadStepFragment : BaseFragment() {

    /**
     * Title views of the three steps. A non-null source or suggest title marks that step as
     * already shown, and each title is how the following step reaches it to play its intro
     * animation.
     */
    private var understandTitleView: LoadStepTitleView? = null
    private var sourceTitleView: LoadStepTitleView? = null
    private var suggestTitleView: LoadStepTitleView? = null
    /**
     * Set once the user taps the error layout to retry, and reported as loading_retry in every
     * later log.
     */
    private var loadRetry = false
    private var pendingRunnable: Runnable? = null
    /**
     * Drawee created by showUnderstandStep, which setupImage later points at the server image.
     */
    private var imageView: SimpleDraweeView? = null
    private var isMultiQuestion = false
    /**
     * Lets the posted dismissal be scheduled at most once, whether the load state, the special
     * error code or the suggest step asks first.
     */
    private var dismissScheduled = false

    /**
     * Scoped to the parent fragment, so this fragment observes the same load state and question
     * data as its parent.
     */
    private val questionViewModel: QuestionViewModel by viewModels({ requireParentFragment() })

    override fun fragmentLayoutId() = R.layout.fragment_loading_step

    override fun onDestroyView() {
        super.onDestroyView()
        pendingRunnable?.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        showUnderstandStep(context)

        // Missing arguments or a missing key count as single-question mode, which picks the
        // removal path in dismissLoading.
        isMultiQuestion = arguments?.getBoolean("KEY_IS_MULTI") == true

        questionViewModel.loadState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RequestState.Error -> {
                    // This error code closes the loading step instead of showing the error view
                    if (it.code == 101000005) {
                        dismissLoading()
                    } else {
                        // Any other error hides the steps, shows the retry layout and logs a
                        // failed result without scheduling dismissal.
                        llContent?.visibility = View.GONE
                        layoutError?.visibility = View.VISIBLE
                        logLoadingResult(false)
                    }
                }
                RequestState.Success -> {
                    llContent?.visibility = View.VISIBLE
                    layoutError?.visibility = View.GONE
                }
                RequestState.Loading -> {
                    dismissLoading()
                }
            }
        })
        questionViewModel.questionData.observe(viewLifecycleOwner, Observer { question ->
            question?.let {
                setupImage(question)
                // Only the first solution drives the source and suggest steps. A question without
                // solutions just updates the image.
                it.solutions?.firstOrNull()?.let { solution ->
                    val context1 = view.context
                    showSourceStep(context1, solution)
                    // With no source step the suggestion appears at once; otherwise it waits 500
                    // ms so the source lines finish animating in first.
                    val delayTime = if (sourceTitleView == null) 0L else 500L
                    llContent?.postDelayed({ showSuggestStep(view.context, solution) }, delayTime)
                }
            }
        })
        PageTracker.logShow(itemType = "question_loading")
    }

    /**
     * Prefers the marked image over the cover image and skips the reload when the resolved URI
     * already matches the one shown. The request is built and loaded inside a lifecycle coroutine,
     * and the drawee is pointed at the URI only when the load call returns true, so the earlier
     * preview stays otherwise.
     */
    private fun setupImage(question: PB_QUESTION.Question) {
        val image =
            question.markedImage?.let { SysUtil.a(it, null, 1) } ?: question.coverImage?.let {
                SysUtil.a(
                    it, null, 1
                )
            }
        if (image != null) {
            val uri = Uri.parse(image.getUrl())
            if (uri != imageView?.imageUri) {
                lifecycleScope.launch {
                    val request = ImageRequestBuilder.newBuilderWithSource(uri).apply {
                        e = f_2.c()
                    }
                        .build()
                    if (FrescoUtils.loadUriFromRequestSync(request)) {
                        imageView?.setImageURI(uri, null)
                    }
                }
            }
        }
    }

    /**
     * Clears the step list and rebuilds the first step, so it is also how a retry resets the
     * screen. The preview comes from the first local image when its path is non-empty, else from
     * the SEO image for questionParam.seoImageKey as a network URI. With neither, the path is left
     * empty and the default 160 by 40 dp box is kept.
     */
    private fun showUnderstandStep(context: Context) {

        llContent?.removeAllViews()

        val titleUnderstand =
            LoadStepTitleView(context, R.string.ppl_load_step_understand, R.drawable.ic_load_step_understand)
        addAnimatedView(titleUnderstand)
        understandTitleView = titleUnderstand

        // Default box, replaced by computeImageSize whenever an aspect ratio is known.
        var imageMaxWidth = DensityUtils.dpToPx(BaseApplication.getApp(), 160f).toInt()
        var imageMaxHeight = DensityUtils.dpToPx(BaseApplication.getApp(), 40f).toInt()

        val localImageData = questionViewModel.questionParam.localImages.safeGet(0)
        var imageNameOrUri = localImageData?.localImage
        var isNetImage = false
        if (localImageData != null && !imageNameOrUri.isNullOrEmpty()) {
            computeImageSize(localImageData.localImageAspectRatio).let {
                imageMaxWidth = it.first
                imageMaxHeight = it.second
            }
        } else {
            val tosImage = questionViewModel.questionParam.seoImageKey?.let { SeoImageManager.getSeoTosImg(it) }
            if (null != tosImage) {
                computeImageSize(tosImage.aspectRatio()).let {
                    imageMaxWidth = it.first
                    imageMaxHeight = it.second
                }
                imageNameOrUri = tosImage.getUrl()
                isNetImage = true
            } else {
                imageNameOrUri = ""
            }
        }
        // Inflated without a parent, so the LinearLayout params below are set by hand before the
        // view is added to llContent.
        val itemView =
            LayoutInflater.from(this@SolveLoadStepFragment.context)
                .inflate(R.layout.ppl_question_loading_image, null)
        val layoutParams = LinearLayout.LayoutParams(imageMaxWidth, imageMaxHeight)
        layoutParams.setMargins(
            DensityUtils.dpToPx(BaseApplication.getApp(), 24f).toInt(),
            DensityUtils.dpToPx(BaseApplication.getApp(), 8f).toInt(),
            0,
            0
        )
        itemView.layoutParams = layoutParams
        val imageView = itemView.findViewById<SimpleDraweeView>(R.id.loadingImg)
        imageView.layoutParams = LinearLayout.LayoutParams(imageMaxWidth, imageMaxHeight)
        imageView.hierarchy.run {
            roundingParams = RoundingParams.fromCornersRadius(DensityUtils.dpToPx(BaseApplication.getApp(), 12f))
            a(1, ColorDrawable(R.color.ui_standard_color_grey_fill.toColor()))
        }
        // Network images are parsed as URIs, while local ones are file paths turned into file
        // URIs.
        if (isNetImage) {
            imageView.setImageURI(Uri.parse(imageNameOrUri), null)
        } else {
            imageView.setImageURI(Uri.fromFile(File(imageNameOrUri)), null)
        }
        this.imageView = imageView
        val imageCountParent: View? = itemView.findViewById(R.id.imageCountParent)

        // The count badge shows only when more than one local image was picked; for example, three
        // images show 3, and one or none hides it.
        val imgCount = questionViewModel.questionParam.localImages.size
        if (imgCount > 1) {
            imageCountParent?.visible()
            itemView.findViewById<GTextView>(R.id.imageCount)?.text = imgCount.toString()
        } else {
            imageCountParent?.gone()
        }
        this.addAnimatedView(itemView)

        // The retry handler sets loadRetry, rebuilds the first step, then asks the loader to
        // retry, in that order.
        layoutError?.also {
            it.initErrorStyle()
            it.onSingleClick {
                loadRetry = true
                showUnderstandStep(context)
                questionViewModel.questionLoader.retry()
            }
        }
    }

    /**
     * Runs once: it returns when a source title already exists or the first solution has no
     * sources. It plays the understand title's intro animation, then adds one text line per source
     * with a non-blank key, shown as key: value when the value is non-blank too, e.g. key Book
     * with value Algebra gives Book: Algebra.
     */
    private fun showSourceStep(context: Context, solution: PB_QUESTION.Solution) {
        if (null != sourceTitleView) {
            return
        }
        val sources = solution.sourceInfo?.sources
        if (sources.isNullOrEmpty()) {
            return
        }
        apply {
            understandTitleView?.playIntroAnimation()
            val titleSource =
                LoadStepTitleView(context, R.string.ppl_load_step_source, R.drawable.ic_load_step_source)
            this@SolveLoadStepFragment.addAnimatedView(titleSource)
            sourceTitleView = titleSource
            sources.forEach {
                var key = it.key
                val value = it.value
                if (null == key || key.isBlank()) {
                    return@forEach
                }
                if (null != value && value.isNotBlank()) {
                    key = "${key}: $value"
                }
                val textView = GTextView(ContextThemeWrapper(context, R.style.ppl_load_step_text))
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(
                    DensityUtils.dpToPx(BaseApplication.getApp(), 24f).toInt(),
                    DensityUtils.dpToPx(BaseApplication.getApp(), 8f).toInt(),
                    0,
                    0
                )
                textView.layoutParams = layoutParams
                textView.text = key
                this@SolveLoadStepFragment.addAnimatedView(textView)
            }
        }
    }

    /**
     * Also runs once, guarded by suggestTitleView. The line under its title is the first answer
     * extension's tab name, else a string chosen by tabNameType 1 to 5, or an empty line for any
     * other value. As the final step, it schedules the dismissal.
     */
    private fun showSuggestStep(context: Context, solution: PB_QUESTION.Solution) {
        if (null != suggestTitleView) {
            return
        }
        apply {
            sourceTitleView?.playIntroAnimation()
            val titleSuggest =
                LoadStepTitleView(context, R.string.ppl_load_step_suggest, R.drawable.ic_load_step_suggest)
            this@SolveLoadStepFragment.addAnimatedView(titleSuggest)
            suggestTitleView = titleSuggest
            val tabInfo =
                solution.answerExts?.firstOrNull()?.tabInfo
            val tabName = tabInfo?.tabName ?: when (solution.tabNameType) {
                1 -> R.string.GPT_answer_page_solving_method_2.toResString()
                2 -> R.string.GPT_answer_page_solving_method.toResString()
                3 -> R.string.Gauthai_title.toResString()
                4 -> R.string.GPT_answer_page_solving_method_3.toResString()
                5 -> R.string.gauth_super_ai.toResString()
                else -> ""
            }
            val textView = GTextView(ContextThemeWrapper(context, R.style.ppl_load_step_text))
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                DensityUtils.dpToPx(BaseApplication.getApp(), 24f).toInt(),
                DensityUtils.dpToPx(BaseApplication.getApp(), 8f).toInt(),
                0,
                0
            )
            textView.layoutParams = layoutParams
            textView.text = tabName
            this@SolveLoadStepFragment.addAnimatedView(textView)
            this@SolveLoadStepFragment.dismissLoading()
        }
    }

    /**
     * Waits 500 ms on the view so the last step can finish animating, then vibrates. In
     * multi-question mode it removes this fragment with a fade. In single mode it first calls
     * onLoadingDismiss on the host when that host is a MultiQuestionActivity, then uses the step
     * dismiss animation. Success is logged after the removal is committed.
     */
    private fun dismissLoading() {
        if (dismissScheduled) {
            return
        }
        dismissScheduled = true
        view?.postDelayed({
            VibratorUtils.vibrate()
            if (isMultiQuestion) {
                fragmentManager?.commit {
                    setCustomAnimations(0, R.anim.load_alpha_dismiss_anim, 0, 0)
                    remove(this@SolveLoadStepFragment)
                }
            } else {
                (activity as? MultiQuestionActivity)?.onLoadingDismiss()
                fragmentManager?.commit {
                    setCustomAnimations(0, R.anim.load_step_dismiss_anim, 0, 0)
                    remove(this@SolveLoadStepFragment)
                }
            }
            logLoadingResult(true)
        }, 500L)
    }

    private fun logLoadingResult(result: Boolean) {
        // The question and solution ids are null when no question data has arrived; the duration
        // is measured from the loader's startTime.
        val solution = questionViewModel.questionData.value?.solutions?.firstOrNull()
        LogParams().also {
            it.put("item_type", "question_loading")
            it.put("question_id", solution?.questionID)
            it.put("solution_id", solution?.solutionID)
            it.put("loading_duration", System.currentTimeMillis() - questionViewModel.questionLoader.startTime)
            it.put("result", result.boolToString())
            it.put("loading_retry", loadRetry.boolToString())
            it.put("ocr_subject", questionViewModel.ocrSubject)
            it.put("recommend_solution", SysUtil.a(solution, true))
        }.also {
            "loading_result".log(it)
        }
    }

    /**
     * Fades the view in and slides it up from 22 dp below over 400 ms, so every step line enters
     * the same way in the order it is added. The animation starts before the view is attached to
     * llContent.
     */
    private fun addAnimatedView(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = 400L
            interpolator = LinearInterpolator()
        }
        val translate =
            ObjectAnimator.ofFloat(view, "translationY", DensityUtils.dpToPx(BaseApplication.getApp(), 22f), 0f)
                .apply {
                    duration = 400L
                    interpolator = CubicBezierInterpolator(0.32, 0.94, 0.6, 1.0)
                }
        AnimatorSet().apply {
            playTogether(animator, translate)
            start()
        }
        llContent?.addView(view)
    }

    // Landscape images keep a 160dp width, others get a 100dp height
    private fun computeImageSize(aspectRatio: Float): Pair<Int, Int> {
        // Worked numbers in dp: ratio 2 gives 160 by max(40, 80) = 80; ratio 8 gives 160/8 = 20,
        // raised to 40; ratio 0.5 gives height 100 and width max(60, 50) = 60. Results are pixels
        // truncated to Int.
        var imageMaxWidth = DensityUtils.dpToPx(BaseApplication.getApp(), 160f).toInt()
        var imageMaxHeight = DensityUtils.dpToPx(BaseApplication.getApp(), 40f).toInt()
        // A NaN ratio matches neither branch, so the default 160 by 40 dp box is returned.
        when {
            aspectRatio > 1 -> {
                imageMaxHeight = maxOf(
                    DensityUtils.dpToPx(BaseApplication.getApp(), 40f).toInt(),
                    (imageMaxWidth / aspectRatio).toInt()
                )
            }
            aspectRatio <= 1 -> {
                imageMaxHeight = DensityUtils.dpToPx(BaseApplication.getApp(), 100f).toInt()
                imageMaxWidth = maxOf(
                    DensityUtils.dpToPx(BaseApplication.getApp(), 60f).toInt(),
                    (imageMaxHeight * aspectRatio).toInt()
                )
            }
        }
        return imageMaxWidth to imageMaxHeight
    }
}
