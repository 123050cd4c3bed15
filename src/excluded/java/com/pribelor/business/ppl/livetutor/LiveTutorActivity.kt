/*
 * Hosts a web-backed live tutor fragment and reports tracking parameters read from the launch
 * intent. onCreate sets transparent system bars on newer Android versions, reads or builds the
 * start page data, and adds the fragment once under a fixed tag. When
 * SPVendorLiveTutor.hideKeyboardAndCancelFocusStrategy is on, dispatchTouchEvent watches each tap;
 * if the tap lands outside a visible chat input, it calls setForceDisableInput(false) on that
 * input and consumes the event. viewCache and the two touch fields are the only state shared
 * between calls.
 */
package com.pribelor.business.ppl.livetutor

import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.ui_standard.input.ChatInputView
import com.ss.commonbusiness.context.BaseActivity

import common.base.app.config.net.url.UrlConfig
import logging.AppLogger
import common.base.app.ui.page.input.SPVendorLiveTutor
import common.base.app.ui.page.input.TrackablePage
import common.data.model.tutor.live.page.LiveTutorPageData
import common.util.view.ext.isViewVisible
import common.util.view.ext.setSystemBarStyle

import kotlin.math.abs

class LiveTutorActivity : BaseActivity(), TrackablePage {
    private var pageInfo: PageInfo? = PageInfo.create("live_tutor_page")
    private val extraParams: MutableMap<String, Any> = mutableMapOf()

    /**
     * Keyed by view id and filled lazily in dispatchTouchEvent, so the root view is searched for
     * only until it is found once; a failed lookup is not cached and is retried on the next tap.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Y of the last ACTION_DOWN, used with isTouchMoved so that drags are not treated as taps.
     */
    private var touchStartY = 0f
    private var isTouchMoved = false

    override val pageTag: String
        get() = toString()

    override var currentPageInfo: PageInfo?
        get() = pageInfo
        set(value) {
            pageInfo = value
        }

    override var layoutMode: Int = 6

    override fun getLayoutId(): Int = R.layout.activity_live_tutor

    override fun onInputVisibilityChanged(visibility: Int) {
        //do nothing
    }

    override fun onKeyboardHeightChanged(height: Int) {
        //do nothing
    }

    /**
     * Copies extraParams into a new map before adding four keys, so callers never change the
     * stored map. Missing data gives "0" for both ids and for audio. A null or empty live list
     * counts as a first entry. For example, questionId 42 with an empty list gives question_id
     * "42" and is_first_enter "1". Only the parcelable extra is read here, so a launch that passed
     * plain long ids reports "0" for both.
     */
    override fun getExtraTrackParams(): Map<String, Any> {
        val startPageData = intent?.getParcelableExtra<LiveTutorPageData>("startLiveTutorPageData")
        return HashMap(extraParams).apply {
            put("question_id", startPageData?.questionId?.toString() ?: "0")
            put("solution_id", startPageData?.solutionId?.toString() ?: "0")
            put("is_audio_open", if (startPageData?.isAudioOpen == true) "1" else "0")
            put("is_first_enter", if (startPageData?.liveTutorListResp?.liveList.isNullOrEmpty()) "1" else "0")
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // With the flag off, the touch fields are left untouched and dispatch is unchanged.
        if (!SPVendorLiveTutor.hideKeyboardAndCancelFocusStrategy) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouchMoved = false
                touchStartY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Checked again on every move, so only the last move counts: a start at 100
                // followed by moves to 115 and then 105 ends as not moved.
                isTouchMoved = abs(ev.y - touchStartY) > 10
            }

            MotionEvent.ACTION_UP -> {
                if (!isTouchMoved) {
                    // Uses the cached root if there is one; otherwise it looks the view up and
                    // caches it when found.
                    val pageRootView = viewCache[R.id.rootView] ?: findViewById<View>(R.id.rootView)
                        ?.also {
                            viewCache[R.id.rootView] = it
                        }
                    val inputView =
                        (pageRootView as? ConstraintLayout)?.findViewWithTag<View?>("ChatInputView") as? ChatInputView
                    if (inputView != null && inputView.isViewVisible()) {
                        val inputViewRectOnScreen = Rect()
                        val inputViewLocationOnScreen = intArrayOf(0, 0)
                        inputView.getLocationOnScreen(inputViewLocationOnScreen)
                        val inputViewWidth = inputView.measuredWidth
                        val inputViewHeight = inputView.measuredHeight
                        // The rectangle comes from the screen location plus the measured size. The
                        // comparisons are inclusive, so a tap exactly on an edge counts as
                        // outside. With top 1800 and height 200, y 1800 is outside and y 1900 is
                        // inside.
                        inputViewRectOnScreen.set(
                            inputViewLocationOnScreen[0],
                            inputViewLocationOnScreen[1],
                            inputViewLocationOnScreen[0] + inputViewWidth,
                            inputViewLocationOnScreen[1] + inputViewHeight
                        )
                        // A tap outside the chat input is handed to the input view and consumed
                        if (ev.x <= inputViewRectOnScreen.left || ev.x >= inputViewRectOnScreen.right || ev.y <= inputViewRectOnScreen.top || ev.y >= inputViewRectOnScreen.bottom) {
                            inputView.setForceDisableInput(false)
                            return true
                        }
                    }
                }
            }
        }
        // Downs, moves, cancels and taps inside the input all reach normal dispatch.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent status and navigation bars are applied only on API 30 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setSystemBarStyle(
                SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
            )
        }
        intent?.let {
            var startLiveTutorPageData: Parcelable? =
                it.getParcelableExtra<Parcelable>("startLiveTutorPageData")
            AppLogger.d("LiverTutorActivity"," parseIntent: startPageData= $startLiveTutorPageData")
            // Without the parcelable, page data is built from the long extras, and each id
            // defaults to 0.
            if (startLiveTutorPageData == null) {
                val questionId = it.getLongExtra("question_id", 0)
                val solutionId = it.getLongExtra("solution_id", 0)
                startLiveTutorPageData = LiveTutorPageData(
                    questionId = questionId,
                    solutionId = solutionId
                )
            }
            // The tag check stops a second fragment from being added when the activity is
            // recreated and the fragment manager restores the first one.
            if(supportFragmentManager.findFragmentByTag("liveTutorContainer") == null){
                val liveTutorFragment = LiveTutorFragment()
                val fragmentArgument = Bundle()
                fragmentArgument.putString(
                    "url",
                    Uri.parse("${UrlConfig.getBaseUrl()}gauth-ai/html/live-tutor-card/index.html").buildUpon().toString()
                )
                fragmentArgument.putParcelable("startLiveTutorPageData",startLiveTutorPageData)
                liveTutorFragment.arguments = fragmentArgument
                supportFragmentManager.beginTransaction().add(R.id.liveTutorContainer, liveTutorFragment, "liveTutorContainer").commit()
            }

        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Runs only when EnterTransitionCrashOptimizer has a context. It forces a pre-draw pass on
        // the decor view, and any throwable is swallowed so that onStop does not fail here.
        if(EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (throwable: Throwable) {
            }
        }
    }
}
