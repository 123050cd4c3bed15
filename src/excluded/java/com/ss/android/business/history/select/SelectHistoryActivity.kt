/*
 * Shows a history-selection list as a full-width sheet pinned to the bottom of the window, hosting
 * SelectHistoryFragment for the question id taken from the intent. onCreate runs in a fixed order:
 * it sets up the window, the header views, the fragment, and the sheet behavior, then posts a
 * delayed runnable. The sheet callback ends the activity once the sheet reaches the hidden state.
 * The header title and divider are shown or hidden by the app bar offset, and setVLine can swap
 * which divider view gets toggled.
 */
package com.ss.android.business.history.select

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.track.PageInfo
import com.ss.android.business.main.R
import com.ss.android.ui.gone
import com.ss.android.ui.onClick
import com.ss.android.ui.visible
import com.ss.android.ui_standard.bottomsheet.PagerBottomSheetBehavior
import com.ss.commonbusiness.context.BaseActivity

class SelectHistoryActivity : BaseActivity(),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Creates the page info on the first call and returns that same instance on later calls.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("selected_list_page")
        }
        return curPageInfo
    }

    /**
     * Header title: shown while the app bar is fully expanded and hidden by onOffsetChanged once
     * it scrolls.
     */
    private var titleView: TextView? = null

    private var divider: View? = null

    /**
     * Gets the same title text but is hidden at creation, and nothing in this class shows it
     * again.
     */
    private var scrollTitleView: TextView? = null

    /**
     * Set on bottomSheetBehavior in onCreate; only state changes are handled, and slide progress
     * is ignored.
     */
    private val bottomSheetCallback = object : PagerBottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // 5 is the hidden state: the sheet was dismissed
            if (newState == 5) {
                finish()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    private var bottomSheetBehavior: PagerBottomSheetBehavior<View>? = null
    /**
     * Read from the "questionId" extra; it is null when absent and is handed to the fragment as
     * is.
     */
    private var questionId: String? = null

    override fun getLayoutId(): Int? {
        return R.layout.flutter_select_history_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setWindowStyle(-1)
        super.onCreate(savedInstanceState)
        questionId = intent?.getStringExtra("questionId")
        // Full-width window anchored to the bottom of the screen
        window?.run {
            // The window width is set to the full display width, for example 1080 px on a 1080 px
            // screen, so the sheet spans edge to edge.
            val width = resources.displayMetrics.widthPixels
            attributes?.width = width
            setGravity(Gravity.BOTTOM)
        }
        findViewById<ImageView>(R.id.icon_left).apply {
            gone()
            setImageResource(R.drawable.ui_standard_close)
            onClick(CloseIconClickListener(this@SelectHistoryActivity))
        }

        findViewById<AppBarLayout>(R.id.appbar_layout)?.addOnOffsetChangedListener(
            this
        )

        // Both title views receive this same string, so switching between them never changes the
        // text.
        val title = getString(R.string.flutter_select_history)
        titleView = findViewById<View>(R.id.content_area)
            .findViewById<TextView>(R.id.tv_title)
            .apply {
                visible()
            }
        divider = findViewById<View>(R.id.content_area)
            .findViewById<View>(R.id.v_line)

        scrollTitleView = findViewById<View>(R.id.content_area)
            .findViewById<TextView>(R.id.tv_title_scroll)
            .apply {
                text = title
                gone()
            }

        titleView?.text = title

        // fl_container is forced to MATCH_PARENT height before the fragment is placed into it.
        findViewById<View>(R.id.content_area)
            .findViewById<View>(R.id.fl_container).apply {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

        // replace discards any fragment already in fl_container, and commit is asynchronous, so
        // the fragment is not yet attached when onCreate returns.
        supportFragmentManager.beginTransaction().run {
            replace(
                R.id.fl_container,
                SelectHistoryFragment.newInstance(questionId),
                null
            )
            commit()
        }

        bottomSheetBehavior = PagerBottomSheetBehavior.from(findViewById<View>(R.id.design_bottom_sheet))
        // Being hideable lets the sheet reach the hidden state, which bottomSheetCallback turns
        // into finish().
        bottomSheetBehavior?.setHideable(true)
        bottomSheetBehavior?.setBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior?.setSkipCollapsed(true)
        // Posted with a 50 ms delay instead of run inline, so it runs only after onCreate has
        // returned.
        findViewById<View>(R.id.content_area).postDelayed(ContentAreaRunnable(this), 50)
    }

    /**
     * Only delegates to super, as onStart does.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The offset is 0 when the bar is fully expanded and negative once it scrolls up; for example,
     * -1 hides the title and divider, and 0 shows them again.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset < 0) {
            titleView?.gone()
            divider?.gone()
        } else {
            titleView?.visible()
            divider?.visible()
        }
    }

    /**
     * Replaces the divider reference, so later offset changes toggle the given view, or nothing if
     * it is null.
     */
    fun setVLine(view: View?) {
        divider = view
    }
}
