/*
 * Hosts a single ReviewFragment on the review result page and forwards lifecycle callbacks to
 * tracing helpers. Tracking parameters come from whichever fragment instance is actually attached,
 * through its view model. Touch dispatch is intercepted so that, while the soft keyboard is shown,
 * a tap outside the chat input dismisses it instead of reaching the views underneath.
 */
package com.pribelor.business.review.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import lifecycletrace.ActivityLifecycleTracer
import kotlin.math.abs

class ReviewActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_review

    /**
     * A fresh instance is built with every activity object. After recreation, the fragment manager
     * restores the old fragment and this one is never added.
     */
    private val reviewFragment = ReviewFragment()

    /**
     * Starts as the review_result_page info; setCurrentPageInfo may replace it, including with
     * null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("review_result_page")
    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun getGlobalTrackParams(): Map<String, Any?> = LinkedHashMap()

    /**
     * Looks up by tag first, since after recreation the attached fragment is not the
     * reviewFragment field. Falls back to an empty map when no view model is available.
     */
    override fun getExtraTrackParams(): Map<String, Any?> =
        ((supportFragmentManager.findFragmentByTag("reviewFragmentContainer") as? ReviewFragment) ?: reviewFragment)
            .viewModelOrNull?.getTrackEventCommonParams() ?: LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracer.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.review.detail.ReviewActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Adding only when no fragment has the tag prevents a second copy after recreation, where
        // the saved fragment comes back on its own.
        if (supportFragmentManager.findFragmentByTag("reviewFragmentContainer") == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.reviewFragmentContainer, reviewFragment, "reviewFragmentContainer")
                commit()
            }
        }
        FeedbackOptionsHelper.fetchItems()
        ActivityAgent.onTrace("com.pribelor.business.review.detail.ReviewActivity", "onCreate", false)
    }

    override fun onStop() {
        ActivityLifecycleTracer.onStop(this)
        super.onStop()
        // Runs a pre-draw pass only when the optimizer has a context. Any Throwable from it is
        // swallowed so onStop completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleTracer.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracer.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracer.onResume(this)
        ActivityAgent.onTrace("com.pribelor.business.review.detail.ReviewActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.review.detail.ReviewActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleTracer.onStart(this)
        ActivityAgent.onTrace("com.pribelor.business.review.detail.ReviewActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.review.detail.ReviewActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.review.detail.ReviewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Only found views are cached; a missing id is looked up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    // ---------- 点击 ChatInputView 外收起键盘 ---------- //
    private var downY = 0f
    private var hasMoved = false
    /**
     * Touches the chat input claims are dispatched normally first, whatever the keyboard state.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && (findCachedView(R.id.chatInputView) as ChatInputView?)?.consumesTouch(ev) == true) {
            return super.dispatchTouchEvent(ev)
        }
        // 键盘展示中，且点击输入框以外的区域，先收起键盘，不响应事件
        if (SoftHideKeyBoardUtil.isKeyboardShown) {
            // Down and move events still fall through to normal dispatch; only the up event of a
            // tap can be consumed.
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    hasMoved = false
                    downY = ev!!.y
                }

                // With a down at y=500, a move to 508 keeps it a tap, while 512 marks a drag whose
                // up is dispatched normally.
                MotionEvent.ACTION_MOVE -> {
                    // Latched once set, so drifting back within 10 px still counts as a drag.
                    if (abs(ev!!.y - downY) > 10) hasMoved = true
                }

                MotionEvent.ACTION_UP -> {
                    if (!hasMoved) {
                        val loc = IntArray(2)
                        (findCachedView(R.id.chatInputView) as ChatInputView).getLocationOnScreen(loc)
                        val width = (findCachedView(R.id.chatInputView) as ChatInputView).measuredWidth
                        val height = (findCachedView(R.id.chatInputView) as ChatInputView).measuredHeight
                        // These are the chat input's screen-space bounds. The strict comparisons
                        // treat a tap exactly on an edge as outside.
                        val rect = Rect(loc[0], loc[1], loc[0] + width, loc[1] + height)
                        // 忽略输入框外的手势
                        return if (ev!!.x > rect.left && ev.x < rect.right && ev.y > rect.top && ev.y < rect.bottom) {
                            super.dispatchTouchEvent(ev)
                        } else {
                            (findCachedView(R.id.chatInputView) as ChatInputView?)?.dismissFromHost()
                            // Returning true consumes the up event, so the tapped view never
                            // receives it.
                            return true
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
