/*
 * Hosts the query fragment and supplies page info and track params for tracking. While the
 * keyboard is showing, it watches touches so that a tap outside the chat input closes the keyboard
 * and is consumed. Views for that check come through a per-id cache. onStop forces a pre-draw pass
 * when the transition optimizer has a context.
 */
package com.pribelor.business.queryallthings.uilayer

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.extension.toStringOrDefault
import com.ss.android.common.utility.keyboard.KeyboardStatus
import com.ss.android.ui_standard.input.ChatInputView
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import kotlin.math.abs

class QueryAllThingsActivity : BaseActivity() {

    /**
     * Filled lazily by getCachedView.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private val queryAllThingsFragment = QueryAllThingsFragment()
    private var pageInfo: PageInfo? = PageInfo.create("allthings_detail_page")
    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }
    private val baseTrackParams = mutableMapOf<String, Any>()
    override fun getExtraTrackParams(): Map<String, Any?> {
        // Works on a copy, so adding pitch_subject never changes baseTrackParams; a missing extra
        // becomes "".
        return HashMap<String, Any?>(baseTrackParams).apply {
            put("pitch_subject", intent.extras?.get("key_pitch_subject").toStringOrDefault("") ?: "")
        }
    }

    override fun getGlobalTrackParams(): Map<String, Any?> {
        return mutableMapOf()
    }

    private var downY = 0f
    private var scrolling = false
    /**
     * DOWN records y, MOVE marks scrolling once y moves over 10px from it, and a non-scrolling UP
     * is hit-tested. From a DOWN at 500, a MOVE to 508 keeps scrolling false, while one to 512
     * sets it until the next DOWN.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 未滑动的抬起事件落在输入框外时，消费该事件并收起输入法
        if(KeyboardStatus.isShowing){
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrolling = false
                    downY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    scrolling = scrolling || abs(ev.y - downY) > 10f
                }
                MotionEvent.ACTION_UP -> {
                    if (!scrolling) {
                        val inputPos = IntArray(2)
                        getCachedView(R.id.chatInputView)?.getLocationOnScreen(inputPos)
                        val inputRect = Rect(
                            inputPos[0],
                            inputPos[1],
                            inputPos[0] + getCachedView(R.id.chatInputView)!!.measuredWidth,
                            inputPos[1] + getCachedView(R.id.chatInputView)!!.measuredHeight
                        )
                        // The comparisons are strict, so a touch exactly on an edge counts as
                        // outside.
                        if (ev.x > inputRect.left && ev.x < inputRect.right && ev.y > inputRect.top && ev.y < inputRect.bottom) {
                            return super.dispatchTouchEvent(ev)
                        } else {
                            (getCachedView(R.id.chatInputView) as ChatInputView?)?.setKeyboardShown(false)
                            // Returning true stops the outside tap from reaching any view.
                            return true
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment is found by tag and kept, so a second copy is not
        // added.
        if(supportFragmentManager.findFragmentByTag("queryAllThingsFragmentContainer") == null ){
            with(supportFragmentManager.beginTransaction()) {
                add(R.id.queryAllThingsFragmentContainer, queryAllThingsFragment, "queryAllThingsFragmentContainer")
                commitAllowingStateLoss()
            }
        }
        FeedbackOptionsHelper.fetchItems()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_query_all_things
    }

    /**
     * getOrPut treats a null entry as absent, so an id whose view was not found is looked up again
     * on the next call.
     */
    fun getCachedView(viewId: Int) = viewCache.getOrPut(viewId) { findViewById(viewId) }

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                // Runs pending pre-draw listeners; any throwable is swallowed so onStop finishes.
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (throwable: Throwable) {
            }
        }
    }

}
