/*
 * Shows the select-history list as a full-width sheet at the bottom of the window and hosts a
 * SelectHistoryFragment that gets the question and solution ids from the launching intent. The
 * close button hides the sheet, and bottomSheetCallback finishes the activity once the sheet
 * reports it is hidden, so the activity ends only after the sheet goes away. The expanded sheet
 * only shows after a short posted delay. Each of onStart, onResume, onPause, onStop and onDestroy
 * calls ActivityLifecycleTracker before super.
 */
package com.pribelor.business.solving.history.select

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ui.click.setOnClickBlock
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.extension.colorFromRes
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.visible
import com.ss.android.ui_standard.bottomsheet.AspectLinearLayout
import com.ss.commonbusiness.context.BaseActivity
import tracker.ActivityLifecycleTracker

class SelectHistoryActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener {

    companion object {
        /**
         * These are the intent extra keys, and they are reused as the fragment's argument keys.
         */
        private const val PARAM_QUESTION_ID = "question_id"
        private const val PARAM_SOLUTION_ID = "solution_id"
    }

    private var questionId: String? = null
    private var solutionId: String? = null
    private var titleView: TextView? = null
    var vLine: View? = null

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // do nothing
        }

        // Any state other than 5 is ignored, so only hiding ends the activity.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // 5: the sheet has been hidden
            if (newState != 5) return
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.solving.history.select.SelectHistoryActivity", "onCreate", true)
        // It is assigned before super.onCreate, so any use during the base setup already sees -1.
        transitionType = -1
        super.onCreate(savedInstanceState)
        questionId = intent.getStringExtra(PARAM_QUESTION_ID)
        solutionId = intent.getStringExtra(PARAM_SOLUTION_ID)

        val dm = resources.displayMetrics
        val w = dm.widthPixels
        // Sets the window to the full screen width and pins it to the bottom, so the sheet spans
        // edge to edge.
        window?.let {
            it.attributes?.width = w
            it.setGravity(Gravity.BOTTOM)
        }

        findViewById<ImageView>(R.id.icon_left).apply {
            visible()
            setImageResource(R.drawable.ui_standard_close)
            setOnClickBlock {
                // If the sheet is already hidden, it finishes directly. Otherwise it requests
                // state 5 and leaves finish to bottomSheetCallback.
                if (bottomSheetBehavior?.state == 5) {
                    finish()
                } else {
                    bottomSheetBehavior?.state = 5
                }
            }
        }

        val title = getString(R.string.flutter_select_history)
        // The title and divider are looked up inside content_area.
        titleView = findViewById<AspectLinearLayout>(R.id.content_area).findViewById(R.id.tv_title)
        vLine = findViewById<AspectLinearLayout>(R.id.content_area).findViewById(R.id.v_line)
        titleView?.text = title

        val fragment = SelectHistoryFragment()
        // Arguments are attached only when a question id exists. Without one, the fragment gets no
        // arguments, not even the solution id, which may itself be null.
        questionId?.let {
            fragment.arguments = Bundle().apply {
                putString(PARAM_QUESTION_ID, it)
                putString(PARAM_SOLUTION_ID, solutionId)
                putInt("key_index", 8)
            }
        }
        supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment).commit()

        val contentArea = findViewById<AspectLinearLayout>(R.id.content_area)
        // The background of content_area must be a GradientDrawable, or this cast throws. Only the
        // fill color changes.
        val gradientDrawable = contentArea.background as GradientDrawable
        gradientDrawable.setColor(colorFromRes(R.color.ui_standard_color_grey_fill))

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.design_bottom_sheet))
        // The sheet must be hideable for state 5 to be reachable. With skipCollapsed set, it moves
        // between expanded and hidden without stopping at collapsed.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.isFitToContents = false

        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior?.skipCollapsed = true

        findViewById<AspectLinearLayout>(R.id.content_area).let {
            // Expansion is posted to run 50 ms later on the queue of content_area, rather than
            // done here.
            it.postDelayed(ExpandBottomSheetRunnable(this), 50)
        }
        ActivityAgent.onTrace("com.pribelor.business.solving.history.select.SelectHistoryActivity", "onCreate", false)
    }

    /**
     * Defaults to a page named selected_list_page. setCurrentPageInfo can replace it, even with
     * null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("selected_list_page")
    override fun setCurrentPageInfo(newPageInfo: PageInfo?) {
        pageInfo = newPageInfo
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        ActivityAgent.onTrace("com.pribelor.business.solving.history.select.SelectHistoryActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.solving.history.select.SelectHistoryActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleTracker.onStart(this)
        ActivityAgent.onTrace("com.pribelor.business.solving.history.select.SelectHistoryActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.solving.history.select.SelectHistoryActivity", "onStart", false)
    }

    override fun onStop() {
        ActivityLifecycleTracker.onStop(this)
        super.onStop()
        // It forces a pre-draw pass on the decor view only when the optimizer has a context. Any
        // throwable is swallowed, so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null){
            try {
                this.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }catch (t: Throwable){
                //ignore
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.solving.history.select.SelectHistoryActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.flutter_select_history_activity
    }

    /**
     * A negative offset means the app bar has scrolled, so the title is shown; at 0 or above it is
     * hidden. The divider is hidden in every case when present.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val title = titleView
        if (verticalOffset >= 0) {
            title?.hide()
        } else {
            title?.visible()
        }
        (vLine ?: return).hide()
    }
}
