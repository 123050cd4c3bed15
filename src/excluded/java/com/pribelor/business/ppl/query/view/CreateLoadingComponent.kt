/*
 * Builds a three-step loading panel in code and reveals it piece by piece with chained animations:
 * step titles fade in, and each step's content appears as small text tags that enter one at a time
 * inside a wrapping Flow. Each reveal measures loadingRootView before and after the new view
 * becomes visible and passes both heights to animateHeight, so the panel grows smoothly instead of
 * jumping. Sequencing is callback based: each method takes a doOnEnd that runs when its last
 * animation ends, so callers can chain title, content and the next title. The action classes share
 * loadingState and onLoadingStepListener to emit step events.
 */
package com.pribelor.business.ppl.query.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat

import com.base.ui.util.DensityUtils
import com.feature.business.question.query.anim.HeightUpdateListener
import com.feature.business.question.query.loading.model.ContentItem
import com.feature.business.question.query.loading.model.LoadingState
import com.feature.business.question.widget.step.StepTitleView
import com.kit.core.ext.measuredHeightOf
import com.kit.core.ext.showView
import com.platform.base.resource.helper.ext.getColorCompat
import com.platform.base.resource.helper.ext.getDrawableCompat
import com.platform.base.text.span.TagSpan
import com.platform.event.bus.ui.core.SourceClickEvent

import com.renvenia.android.h.intelligence.R
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.ss.android.common.utility.context.BaseApplication

class CreateLoadingComponent(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Receives the step events the action classes emit; while null, those events are dropped,
     * since every call site uses a safe call.
     */
    var onLoadingStepListener: ((SourceClickEvent) -> Unit)? = null
    /**
     * Read by the action classes before they emit events; once it is LoadingState.Done they send
     * no further step events.
     */
    var loadingState: LoadingState? = null
    /**
     * Collects every height, fade and slide animator this class creates, so that outside code can
     * reach all of them.
     */
    val animators: MutableList<Animator> = mutableListOf()

    /**
     * Root of the inflated layout; its height is what every reveal measures and animates, and it
     * starts fully transparent.
     */
    var loadingRootView: View? = null
    var loadingContainer: ViewGroup? = null
    var firstStepTitle: StepTitleView? = null
    /**
     * Content containers start GONE; showContentItemsFrom makes one visible when its first tag is
     * added. Each holds one Flow from setupFlow plus the tags that Flow arranges.
     */
    var firstStepContent: ConstraintLayout? = null
    var firstStepFlow: Flow? = null
    var secondStepTitle: StepTitleView? = null
    var secondStepContent: ConstraintLayout? = null
    var secondStepFlow: Flow? = null
    var thirdStepTitle: StepTitleView? = null

    init {
        // With attachToRoot true, the layout's views become children of this view, so findViewById
        // finds rootView and loadingContainer right away.
        LayoutInflater.from(context).inflate(R.layout.query_create_loading, this, true)
        loadingRootView = findViewById(R.id.rootView)
        loadingRootView?.alpha = 0f
        loadingContainer = findViewById(R.id.loadingContainer)
        // Views stack as title1, content1, title2, content2, title3, each constrained by id to the
        // bottom of the previous one. ConstraintLayout collapses GONE widgets, so a hidden content
        // container takes no space and the next title sits directly under the previous title.
        loadingContainer?.apply {
            firstStepTitle = StepTitleView(
                context,
                R.string.ppl_load_step_calling_models,
                R.drawable.ic_load_step_suggest
            ).apply {
                id = R.id.loading_first_step_title
            }
            addView(firstStepTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topToTop = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
            })

            firstStepContent = ConstraintLayout(context).apply {
                id = R.id.loading_first_step_content_container
            }
            addView(firstStepContent, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topToBottom = R.id.loading_first_step_title
                topMargin = DensityUtils.dpToPx(BaseApplication.instance(), 8f).toInt()
            })
            // The first title is visible from the start while its content waits hidden.
            firstStepContent?.visibility = View.GONE

            firstStepFlow = Flow(context)
            // A Flow only arranges siblings in its own ConstraintLayout, so each Flow lives inside
            // its step's content container, next to the tags it will reference.
            setupFlow(firstStepFlow, firstStepContent)

            secondStepTitle = StepTitleView(
                context,
                R.string.ppl_load_step_understand,
                R.drawable.ic_load_step_understand
            ).apply {
                id = R.id.loading_second_step_title
            }
            addView(secondStepTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topToBottom = R.id.loading_first_step_content_container
                startToStart = LayoutParams.PARENT_ID
            })
            // Titles two and three are GONE and at alpha 0, so showStepTitle can first let them
            // take space and then fade them from 0 to 1.
            secondStepTitle?.visibility = View.GONE
            secondStepTitle?.alpha = 0f

            secondStepContent = ConstraintLayout(context).apply {
                id = R.id.loading_second_step_content_container
            }
            addView(secondStepContent, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topToBottom = R.id.loading_second_step_title
                topMargin = DensityUtils.dpToPx(BaseApplication.instance(), 8f).toInt()
            })
            secondStepContent?.visibility = View.GONE

            secondStepFlow = Flow(context)
            setupFlow(secondStepFlow, secondStepContent)

            thirdStepTitle = StepTitleView(
                context,
                R.string.ppl_load_step_generating_answer,
                R.drawable.ic_load_step_source
            ).apply {
                id = R.id.loading_third_step_title
            }
            addView(thirdStepTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topToBottom = R.id.loading_second_step_content_container
                startToStart = LayoutParams.PARENT_ID
            })
            thirdStepTitle?.visibility = View.GONE
            thirdStepTitle?.alpha = 0f
        }
    }

    /**
     * 把flow设置到parent容器和flow的视图上
     */
    fun setupFlow(flow: Flow?, parent: ConstraintLayout?) {
        // Attaches flow to the top-start of parent with a 26 dp start margin. If flow is null
        // nothing happens; if only parent is null the flow is configured but never attached.
        flow?.apply {
            parent?.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topToTop = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                marginStart = DensityUtils.dpToPx(BaseApplication.instance(), 26f).toInt()
            })

            // WRAP_CHAIN starts a new row when the next tag does not fit. With packed styles and
            // every horizontal bias at 0, every row, first and last included, hugs the start edge.
            this.setWrapMode(Flow.WRAP_CHAIN)
            this.setFirstHorizontalStyle(Flow.CHAIN_PACKED)
            this.setHorizontalStyle(Flow.CHAIN_PACKED)
            this.setFirstHorizontalBias(0f)
            this.setLastHorizontalBias(0f)
            this.setHorizontalBias(0f)
            this.setHorizontalGap(DensityUtils.dpToPx(BaseApplication.instance(), 6f).toInt())
            this.setVerticalGap(DensityUtils.dpToPx(BaseApplication.instance(), 6f).toInt())
        }
    }


    /**
     * 逐个显示contentItems
     *
     * @param container 内容区容器
     * @param flow 标签所在的flow
     * @param contentItems 内容集合
     * @param index 当前显示的内容位置
     * @param doOnEnd 结束动画回调
     */
    fun showContentItemsFrom(
        container: ViewGroup?,
        flow: Flow?,
        contentItems: List<ContentItem>,
        index: Int,
        doOnEnd: (() -> Unit)?
    ) {
        // Adds a tag for contentItems[index] and animates it in. The end listener calls this
        // method again with index + 1, so doOnEnd runs only after the last item. index must be in
        // range, which showContentList ensures by starting at 0 only for a non-empty list. Example
        // with three items: item 0 fades in, its end shows item 1, whose end shows item 2, whose
        // end calls doOnEnd. This height is taken before the container is shown and the tag added.
        val heightBefore = loadingRootView?.measuredHeightOf() ?: 0
        container?.showView()
        val tagView = GTextView(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            setTextStyle(TextStyle.P1_regular)
            setTextColor(R.color.ui_standard_color_grey_text5.getColorCompat())
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            val item = contentItems[index]
            // A non-zero tagColor selects the colored style, with 10 dp horizontal padding and a
            // TagSpan. Zero gives plain text with 8 dp padding and one space on each side, so
            // "abc" becomes " abc ".
            if (item.tagColor != 0) {
                setPadding(
                    DensityUtils.dpToPx(BaseApplication.instance(), 10f).toInt(),
                    DensityUtils.dpToPx(BaseApplication.instance(), 2f).toInt(),
                    DensityUtils.dpToPx(BaseApplication.instance(), 10f).toInt(),
                    DensityUtils.dpToPx(BaseApplication.instance(), 2f).toInt()
                )
                val tagColor = item.tagColor
                // Leading spaces leave room for the tag drawn over the first character
                val concatText = "  " + item.text
                val spannable = SpannableString(concatText)
                // The span covers index 0 only: for "abc" the string is "  abc" and TagSpan spans
                // [0, 1).
                spannable.setSpan(
                    TagSpan(BaseApplication.instance(), tagColor),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                setText(spannable)
            } else {
                setPadding(
                    DensityUtils.dpToPx(BaseApplication.instance(), 8f).toInt(),
                    DensityUtils.dpToPx(BaseApplication.instance(), 2f).toInt(),
                    DensityUtils.dpToPx(BaseApplication.instance(), 8f).toInt(),
                    DensityUtils.dpToPx(BaseApplication.instance(), 2f).toInt()
                )
                setText(" " + item.text + " ")
            }
            background = R.drawable.loading_step_content_tag_bg.getDrawableCompat(context)
        }
        // The tag must be a child of the container before the Flow references it by its generated
        // id. Alpha 0 keeps it laid out but unseen until its fade starts.
        container?.addView(tagView, tagView.layoutParams)
        tagView.alpha = 0f
        flow?.addView(tagView)

        val heightAfter = loadingRootView?.measuredHeightOf() ?: 0
        // Only growth is animated: a tag that fits the current row leaves the height alone, while
        // one that wraps to a new row animates the panel over 200 ms.
        if (heightAfter > heightBefore) {
            animateHeight(heightBefore, heightAfter, durationTime = 200L)
        }

        val animator: ObjectAnimator
        // The first tag only fades in; later tags also slide in from 10 dp to the left. The chain
        // continues from the fade for the first tag and from the slide for later ones, and both
        // last 200 ms.
        if (index == 0) {
            animator = ObjectAnimator.ofFloat(tagView, View.ALPHA, 0f, 1f).apply {
                duration = 200L
                interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
                animators.add(this)
                // A single item is both first and last, so it ends the chain directly.
                if (contentItems.size == 1) {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}
                        override fun onAnimationEnd(animator: Animator) {
                            doOnEnd?.invoke()
                        }

                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                } else {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}
                        override fun onAnimationEnd(animator: Animator) {
                            showContentItemsFrom(container, flow, contentItems, index + 1, doOnEnd)
                        }

                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }
            }
        } else {
            // Started at once and carries no listener; the slide below drives the chain.
            val appearAnimator = ObjectAnimator.ofFloat(tagView, View.ALPHA, 0f, 1f).apply {
                duration = 200L
                interpolator = LinearInterpolator()
                animators.add(this)
                start()
            }

            animator = ObjectAnimator.ofFloat(
                tagView, View.TRANSLATION_X,
                -DensityUtils.dpToPx(BaseApplication.instance(), 10f).toInt().toFloat(), 0f
            ).apply {
                duration = 200L
                interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
                animators.add(this)
                if (index == contentItems.size - 1) {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}
                        override fun onAnimationEnd(animator: Animator) {
                            doOnEnd?.invoke()
                        }

                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                } else {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}
                        override fun onAnimationEnd(animator: Animator) {
                            showContentItemsFrom(container, flow, contentItems, index + 1, doOnEnd)
                        }

                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }
            }
        }
        animator.start()
    }

    /**
     * 显示入参的contentItems集合
     */
    fun showContentList(
        container: ViewGroup?,
        flow: Flow?,
        contentItems: List<ContentItem>,
        stepTitle: StepTitleView?,
        doOnEnd: () -> Unit
    ) {
        // After the tags, calls the step title's startAnimation and then doOnEnd. An empty list
        // skips the tags and does both synchronously inside this call.
        if (contentItems.isEmpty()) {
            stepTitle?.startAnimation()
            doOnEnd.invoke()
        } else {
            showContentItemsFrom(container, flow, contentItems, 0) {
                stepTitle?.startAnimation()
                doOnEnd.invoke()
            }
        }
    }

    /**
     * 显示步骤标题
     */
    fun showStepTitle(
        stepTitle: View?,
        doOnEnd: () -> Unit
    ) {
        // Measures the root, shows stepTitle and measures again. The height change and a 0 to 1
        // fade both wait 200 ms and last 200 ms, so the panel grows while the title appears.
        // doOnEnd runs when the fade ends.
        val heightBefore = loadingRootView?.measuredHeightOf() ?: 0
        stepTitle?.showView()
        val heightAfter = loadingRootView?.measuredHeightOf() ?: 0
        // Called without a growth check: if the title adds no height, animateHeight sets the root
        // height to heightAfter at once.
        animateHeight(heightBefore, heightAfter, durationTime = 200L, startDelay = 200L)
        ObjectAnimator.ofFloat(stepTitle, View.ALPHA, 0f, 1f).apply {
            startDelay = 200L
            duration = 200L
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    doOnEnd.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            animators.add(this)
            start()
        }
    }

    /**
     * isExpanded picks which direction animates: true only for growth, false only for shrinking.
     * Any other case sets the root's layout height directly to heightAfter as a fixed pixel value.
     * Example: 120 to 180 with isExpanded true animates over durationTime, while 180 to 120 just
     * sets the height to 120.
     */
    fun animateHeight(
        heightBefore: Int,
        heightAfter: Int,
        durationTime: Long,
        startDelay: Long = 0L,
        isExpanded: Boolean = true
    ) {
        val needAnim = if (isExpanded) {
            heightAfter > heightBefore
        } else {
            heightAfter < heightBefore
        }
        if (!needAnim) {
            loadingRootView?.let {
                it.layoutParams = it.layoutParams.apply {
                    height = heightAfter
                }
            }
            return
        }
        ValueAnimator.ofInt(heightBefore, heightAfter).apply {
            // The left side is the animator's property; the right side is the parameter.
            this.startDelay = startDelay
            this.duration = durationTime
            // This curve starts fast and slows toward the end; the tag animations use the same
            // curve.
            this.interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
            this.addUpdateListener(HeightUpdateListener(this@CreateLoadingComponent, this))
            animators += this
            start()
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
