/*
 * Shows a three-step animated loading screen while a question's solution is fetched. The root view
 * fades and slides in. Step one then lists model names from the loading view model as tags. Step
 * two's title appears next, and when the question view model's requesterState emits keywords, step
 * two lists them and step three's title fades in. Each stage starts from the end listener of the
 * previous animator, and every animator is kept in `animators` so onDestroyView can stop the
 * chain. When the third title's fade ends, a loading_result event is logged.
 */
package com.pribelor.business.ppl.question.loadstep

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.business.ppl.question.SharedQuestionViewModel
import app.business.ppl.question.solve.loadstep.LoadingStepView
import app.business.ppl.question.solve.loadstep.LoadingViewModel
import app.core.solution.track.model.ext.log.SolutionLogUtils
import app.core.ui.util.DimenUtils
import app.kit.common.ext.findParentFragment
import app.kit.common.ext.launchDelayed
import app.kit.common.ext.makeVisible
import app.kit.common.ext.measureHeight
import app.kit.common.ext.postOnMainThread
import app.kit.common.ext.toLogValue
import app.monitor.page.track.EventTracker
import app.shared.android.res.util.ext.colorOf
import app.shared.android.res.util.ext.drawableOf
import app.shared.base.BaseLoadingFragment
import app.shared.base.track.log.EventLogger
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseActivity
import kotlin.reflect.jvm.internal.impl.types.typeUtil.f

class PPLLoadingFragment : BaseLoadingFragment() {

    /**
     * Starts transparent for the entry fade. Its layout height is later rewritten by
     * animateHeight, so it grows to a fixed value instead of wrapping.
     */
    private var rootView: View? = null

    /**
     * Receives the five step views built in onViewCreated. If the layout has no such view, every
     * step field stays null and the step calls below act on nulls.
     */
    private var loadingContainer: ViewGroup? = null

    /**
     * The step views below stay null until onViewCreated. The second and third titles start GONE
     * with alpha 0 and are revealed by showStepTitle.
     */
    private var firstStepTitle: LoadingStepView? = null

    /**
     * Holds step one's tags. It stays GONE until showKeywordChain adds the first tag and makes it
     * visible.
     */
    private var firstStepContent: ConstraintLayout? = null

    /**
     * Lays out step one's tags in packed horizontal chains with zero bias, so rows start at the
     * left, with 6dp gaps between tags and rows.
     */
    private var firstStepFlow: Flow? = null

    private var secondStepTitle: LoadingStepView? = null

    private var secondStepContent: ConstraintLayout? = null

    private var secondStepFlow: Flow? = null

    private var thirdStepTitle: LoadingStepView? = null

    private val activityViewModel by activityViewModels<SharedQuestionViewModel>()

    var doOnFinish: () -> Unit = {}

    /**
     * Every animator started here is appended to this list. showKeywordChain relies on the newest
     * entry being last when it attaches listeners and starts it.
     */
    private val animators: MutableList<Animator> = mutableListOf()

    /**
     * Scoped to the parent QuestionFragment when one is found, otherwise to this fragment, so the
     * loading screen shares state with the question page.
     */
    private val solvingViewModel by viewModels<QuestionViewModel>({ findParentFragment(QuestionFragment::class) ?: this })

    /**
     * Uses the same scoping as solvingViewModel. It supplies modelNames for step one.
     */
    private val loadingViewModel by viewModels<LoadingViewModel>({ findParentFragment(QuestionFragment::class) ?: this })

    /**
     * Read from the "is_retry" argument and false when there are no arguments. It is only used in
     * the loading_result event.
     */
    private var isRetry: Boolean = false

    override fun fragmentLayoutId(): Int = R.layout.fragment_ppl_loading

    /**
     * Listeners are removed before cancel() because cancelling a running animator also fires
     * onAnimationEnd. That callback would otherwise start the next keyword or step while the view
     * is being torn down.
     */
    override fun onDestroyView() {
        animators.forEach { it.removeAllListeners(); it.cancel() }
        animators.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isRetry = arguments?.getBoolean("is_retry") ?: false
        // The root starts at alpha 0 so the AnimatorSet below can fade it in.
        rootView = view.findViewById<View?>(R.id.rootView)?.apply {
            alpha = 0f
        }
        loadingContainer = view.findViewById(R.id.loadingContainer)
        // The views form a vertical stack, each constrained below the id of the view added before
        // it: title 1, content 1, title 2, content 2, title 3. Each id is therefore assigned
        // before the next view references it.
        loadingContainer?.let { container ->
            val ctx = requireContext()
            firstStepTitle = LoadingStepView(ctx, R.string.ppl_load_step_calling_models,
                R.drawable.ic_load_step_suggest).also {
                it.id = R.id.loading_first_step_title
                container.addView(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    this.i = ConstraintLayout.LayoutParams.PARENT_ID
                    this.t = ConstraintLayout.LayoutParams.PARENT_ID
                })
            }
            firstStepContent = ConstraintLayout(ctx).also {
                it.id = R.id.loading_first_step_content_container
                container.addView(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    // 8dp, converted to pixels, separates a step's content from its title.
                    this.topMargin = DimenUtils.dpToPx(BaseApplication.getApp(), 8f).toInt()
                    this.j_4 = R.id.loading_first_step_title
                })
                // Content stays hidden until its first tag arrives, so an empty step adds no
                // height.
                it.visibility = View.GONE
            }
            firstStepFlow = Flow(context).also {
                firstStepContent?.addView(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    this.i = ConstraintLayout.LayoutParams.PARENT_ID
                    this.t = ConstraintLayout.LayoutParams.PARENT_ID
                    // The 26dp start margin indents the tags under the title text.
                    this.marginStart = DimenUtils.dpToPx(BaseApplication.getApp(), 26f).toInt()
                })
                it.setFirstHorizontalStyle(ConstraintLayout.LayoutParams.CHAIN_PACKED)
                it.setHorizontalStyle(ConstraintLayout.LayoutParams.CHAIN_PACKED)
                it.setFirstHorizontalBias(0f)
                it.setLastHorizontalBias(0f)
                it.setHorizontalBias(0f)
                it.setHorizontalGap(DimenUtils.dpToPx(BaseApplication.getApp(), 6f).toInt())
                it.setVerticalGap(DimenUtils.dpToPx(BaseApplication.getApp(), 6f).toInt())
                it.setWrapMode(1)
            }
            secondStepTitle = LoadingStepView(ctx, R.string.ppl_load_step_understand, R.drawable.ic_load_step_understand).also {
                it.id = R.id.loading_second_step_title
                container.addView(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    this.j_4 = R.id.loading_first_step_content_container
                    this.t = ConstraintLayout.LayoutParams.PARENT_ID
                })
                // Hidden and transparent. showStepTitle makes it visible and fades alpha from 0 to
                // 1.
                it.visibility = View.GONE
                it.alpha = 0f
            }
            secondStepContent = ConstraintLayout(ctx).also {
                it.id = R.id.loading_second_step_content_container
                container.addView(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    this.j_4 = R.id.loading_second_step_title
                    this.topMargin = DimenUtils.dpToPx(BaseApplication.getApp(), 8f).toInt()
                })
                it.visibility = View.GONE
            }
            secondStepFlow = Flow(context).also {
                secondStepContent?.addView(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    this.i = ConstraintLayout.LayoutParams.PARENT_ID
                    this.t = ConstraintLayout.LayoutParams.PARENT_ID
                    this.marginStart = DimenUtils.dpToPx(BaseApplication.getApp(), 26f).toInt()
                })
                it.setFirstHorizontalStyle(ConstraintLayout.LayoutParams.CHAIN_PACKED)
                it.setHorizontalStyle(ConstraintLayout.LayoutParams.CHAIN_PACKED)
                it.setFirstHorizontalBias(0f)
                it.setLastHorizontalBias(0f)
                it.setHorizontalBias(0f)
                it.setHorizontalGap(DimenUtils.dpToPx(BaseApplication.getApp(), 6f).toInt())
                it.setVerticalGap(DimenUtils.dpToPx(BaseApplication.getApp(), 6f).toInt())
                it.setWrapMode(1)
            }
            thirdStepTitle = LoadingStepView(ctx, R.string.ppl_load_step_generating_answer,
                R.drawable.ic_load_step_source).also {
                it.id = R.id.loading_third_step_title
                container.addView(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    this.j_4 = R.id.loading_second_step_content_container
                    this.t = ConstraintLayout.LayoutParams.PARENT_ID
                })
                it.visibility = View.GONE
                it.alpha = 0f
            }
        }
        // The page-show event is logged and the page state set to SHOW_LOADING before any
        // animation runs.
        EventTracker.logPageShow(requireActivity() as? BaseActivity, pageName = "question_loading")
        solvingViewModel.updatePageState(QuestionFragment.PageState.SHOW_LOADING)
        // The fade and a 16dp downward slide run together for 200 ms after a 500 ms delay. The
        // first step is therefore scheduled at 500 + 200 = 700 ms, just as this entry animation
        // ends.
        val alphaAnimator = ObjectAnimator.ofFloat(rootView, View.ALPHA, 0f, 1f).apply {
            duration = 200
            interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
        }
        val translationAnimator = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_Y,
            -DimenUtils.dpToPx(BaseApplication.getApp(), 16f).toInt().toFloat(), 0f).apply {
            duration = 200
            interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
        }
        AnimatorSet().apply {
            startDelay = 500
            playTogether(alphaAnimator, translationAnimator)
        }.let { animators.add(it); it.start() }
        // Starts the first step once the root view has faded in.
        f().launchDelayed(delayMillis = 500 + 200L) {
            // Skipped once the fragment is gone: the steps below end by observing on
            // viewLifecycleOwner, which throws without a view.
            if (!isAdded || isDetached) return@launchDelayed
            // Callbacks nest in order: step one's tags, then step two's title. requesterState is
            // only observed after that title's fade ends, and every emission calls continueLoading
            // again.
            showContentList(firstStepContent, firstStepFlow, loadingViewModel.modelNames, firstStepTitle) {
                showStepTitle(secondStepTitle) {
                    solvingViewModel.requesterState.observe(viewLifecycleOwner) { keywords ->
                        continueLoading(keywords)
                    }
                }
            }
        }
    }

    /**
     * Returns early once the fragment is detached. loadingFlagData is only updated here when
     * solutionType isn't 2; both branches add a debug note.
     */
    private fun continueLoading(keywords: List<String>) {
        if (!isAdded || isDetached) return
        val loadFromCache = solvingViewModel.selectedAnswer.value?.solution?.solutionType == 2

        if (!loadFromCache) {
            solvingViewModel.addDebugInfo("call continueLoading, 当前不是cache，是${solvingViewModel.selectedAnswer.value?.solution?.solutionType}, 立即显示答案区域")
            solvingViewModel.loadingFlagData.j(true)
        } else {
            solvingViewModel.addDebugInfo("call continueLoading, 当前是cache，延迟显示答案区域")
        }
        // Records that the first solution became visible with showLoading set to true, passing the
        // activity's enterFrom.
        solvingViewModel.tryLogFirstSolutionVisible(showLoading = true, enterFrom = activityViewModel.enterFrom)
        // Runs step two's keywords and then step three's title. If keywords is empty, step two's
        // title is marked done and step three starts at once.
        postOnMainThread {
            showContentList(
                secondStepContent, secondStepFlow, keywords, secondStepTitle
            ) {
                showStepTitle(thirdStepTitle) {
                    reportLoadingResult(true)
                }
            }
        }
    }

    /**
     * Called with true in the shown flow. The duration is now minus loadingTimer.startTime; for
     * example, a start of 1000 and a current time of 3500 gives 2500. The ids come from the
     * current question's first solution, and null passes through when there is none.
     */
    private fun reportLoadingResult(success: Boolean) {
        val solution = solvingViewModel.currentQuestion.value?.solutions?.firstOrNull()
        EventLogger.log("loading_result", LogParams().apply {
            put("item_type", "question_loading")
            put("question_id", solution?.questionID)
            put("solution_id", solution?.solutionID)
            put("loading_duration", System.currentTimeMillis() - solvingViewModel.loadingTimer.startTime)
            put("result", success.toLogValue())
            put("loading_retry", isRetry.toLogValue())
            put("ocr_subject", solvingViewModel.ocrSubject)
            put("recommend_solution", SolutionLogUtils.recommendSolutionValue(solution, true))
        })
    }

    /**
     * Measures the root before and after the title becomes visible. The height then grows over 200
     * ms and the title fades in over 200 ms, both after the same 200 ms delay. For example, 300
     * becomes 360. onEnd runs when the fade ends.
     */
    private fun showStepTitle(
        stepTitle: View?, onEnd: () -> Unit
    ) {
        val preHeight = rootView?.measureHeight() ?: 0
        stepTitle?.makeVisible()
        val postHeight = rootView?.measureHeight() ?: 0
        animateHeight(preHeight, postHeight, 200, 200)
        ObjectAnimator.ofFloat(stepTitle, View.ALPHA, 0f, 1f).apply {
            duration = 200
            startDelay = 200
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }.let { animators.add(it); it.start() }
    }

    /**
     * An empty list marks the title done and calls onEnd immediately, leaving the content
     * container hidden. Otherwise the same two actions run after the last tag's animation ends.
     */
    private fun showContentList(
        contentContainer: ViewGroup?,
        contentFlow: Flow?,
        keywords: List<String>,
        lastStepTitle: LoadingStepView?,
        onEnd: () -> Unit
    ) {
        if (keywords.isEmpty()) {
            lastStepTitle?.markDone()
            onEnd()
            return
        }
        fun continueLoadingDone() {
            lastStepTitle?.markDone()
            onEnd()
        }
        showKeywordChain(contentContainer, contentFlow, keywords, 0, ::continueLoadingDone)
    }

    /**
     * Adds keywords[index] as a tag, then recurses through end listeners. With three keywords: tag
     * 0 only fades in, and its end adds tag 1. Tag 1 fades and slides in from -10dp, and the
     * slide's end adds tag 2. Tag 2's slide end calls onEnd. With one keyword, tag 0's fade end
     * calls onEnd. index must be within keywords.
     */
    private fun showKeywordChain(
        contentContainer: ViewGroup?,
        contentFlow: Flow?,
        keywords: List<String>,
        index: Int,
        onEnd: (() -> Unit)?
    ) {
        // A detached fragment drops the chain here, so onEnd is never reached afterwards.
        if (!isAdded || isDetached) return
        // The height is measured before the tag is added, so any growth it causes can be animated.
        val preHeight = rootView?.measureHeight() ?: 0
        contentContainer?.makeVisible()
        GTextView(requireContext()).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            setTextStyle(TextStyle.P1_regular)
            setTextColor(colorOf(R.color.ui_standard_color_grey_text5))
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(
                DimenUtils.dpToPx(BaseApplication.getApp(), 10f).toInt(),
                DimenUtils.dpToPx(BaseApplication.getApp(), 2f).toInt(),
                DimenUtils.dpToPx(BaseApplication.getApp(), 10f).toInt(),
                DimenUtils.dpToPx(BaseApplication.getApp(), 2f).toInt()
            )
            text = keywords[index]
            background = drawableOf(R.drawable.loading_step_content_tag_bg, context)
        }.run {
            contentContainer?.addView(this, layoutParams)
            // The tag is added to the container first, then made transparent and passed to the
            // flow.
            alpha = 0f
            contentFlow?.f(this)
            val postHeight = rootView?.measureHeight() ?: 0
            // If the tag fits on the current row, the height is unchanged and nothing is animated.
            // A tag that wraps to a new row grows the root.
            if (postHeight > preHeight) animateHeight(preHeight, postHeight, 200)
            if (index == 0) {
                ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
                    duration = 200
                    interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
                }.also { animators.add(it) }
                // For the first tag, the fade is the newest animator and is started at the end of
                // this method. Its end either continues the chain or, with a single keyword,
                // finishes it.
                if (keywords.size != 1) {
                    animators.last().addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(p0: Animator) {}
                        override fun onAnimationEnd(p0: Animator) {
                            showKeywordChain(
                                contentContainer, contentFlow, keywords, index + 1, onEnd
                            )
                        }
                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationStart(p0: Animator) {}
                    })
                } else {
                    animators.last().addListener(OnEndInvokeListener(onEnd))
                }
            } else {
                // For later tags, the fade starts right away. The slide is added last, so it is
                // the one started below and the one whose end drives the chain.
                ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
                    duration = 200
                    interpolator = LinearInterpolator()
                }.also { animators.add(it) }.also { it.start() }
                ObjectAnimator.ofFloat(this, View.TRANSLATION_X,
                    -DimenUtils.dpToPx(BaseApplication.getApp(), 10f).toInt().toFloat(), 0f).apply {
                    duration = 200
                    interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
                }.also { animators.add(it) }
                if (index != keywords.lastIndex) {
                    animators.last().addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            showKeywordChain(
                                contentContainer, contentFlow, keywords, index + 1, onEnd
                            )
                        }
                    })
                } else {
                    animators.last().addListener(OnEndRunListener(onEnd))
                }
            }
        }
        // Starts the newest animator: the fade for the first tag, or the slide for later tags. Any
        // height animator was added before these, so it is never the last entry here.
        animators.last().start()
    }

    /**
     * Calls onEnd when the animator ends, including after a cancel whose listeners were not
     * removed. Used when there is a single keyword.
     */
    private class OnEndInvokeListener(private val onEnd: (() -> Unit)?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    }

    /**
     * Calls onEnd when the last tag's slide ends, for lists with more than one keyword.
     */
    private class OnEndRunListener(private val onEnd: (() -> Unit)?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    }

    /**
     * With track true, only growth is animated; with track false, only shrinkage is. Any other
     * case, including equal heights, sets the target directly. For example, 300 to 360 with track
     * true animates each frame into the root's layoutParams height, while 360 to 300 snaps to 300.
     */
    private fun animateHeight(initialHeight: Int, targetHeight: Int, duration: Long, delay: Long = 0, track: Boolean = true) {
        if (if (track) targetHeight > initialHeight else targetHeight < initialHeight) {
            ValueAnimator.ofInt(initialHeight, targetHeight).apply {
                startDelay = delay
                this.duration = duration
                interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
                addUpdateListener {
                    rootView?.apply {
                        val updatedValue = it.animatedValue as Int
                        layoutParams = layoutParams.apply {
                            height = updatedValue
                        }
                    }
                }
            }.let { animators.add(it); it.start() }
        } else {
            rootView?.let {
                val params = it.layoutParams
                params.height = targetHeight
                it.layoutParams = params
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
