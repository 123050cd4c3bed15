/*
 * Shows photo-taking tips in a bottom sheet pinned to the bottom of a full-width window. onCreate
 * fills a RecyclerView with five tip rows through FeedAdapter, starts the sheet hidden and expands
 * it 100 ms later. Hiding the sheet, by a drag or by back, reaches the callback's STATE_HIDDEN
 * branch, which calls finish. finish cancels the delayed expand posted with this activity as
 * token. Scrolling the NestedScrollView shows or hides the title bar.
 */
package com.ss.android.business.phototips

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackContextStack
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.ui_standard.roundview.RoundView
import com.ss.commonbusiness.context.BaseActivity
import ui.decoration.DividerItemDecoration
import feed.list.FeedAdapter
import feed.list.FeedItem
import logging.Logger

class PhotoTipsActivity : BaseActivity(), NestedScrollView.OnScrollChangeListener {

    /**
     * Set in onCreate from the design_bottom_sheet view and null before that, hence the safe
     * calls.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private var titleContainer: ConstraintLayout? = null

    /**
     * Default tracking page, which setCurrentPageInfo may replace, even with null.
     */
    private var pageInfo: PageInfo? = PageInfo.create("cv_fail_page")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is in place while the base class creates the
        // activity.
        transitionType = -1
        super.onCreate(savedInstanceState)
        val screenWidth = resources.displayMetrics.widthPixels

        window?.apply {
            attributes?.let { attributes.width = screenWidth }
            setGravity(Gravity.BOTTOM)
        }

        val container = findViewById<FrameLayout>(R.id.fl_container)
        // The dialog layout is added before the lookups below, so views inside it can be found
        // with findViewById.
        container.addView(layoutInflater.inflate(R.layout.flutter_searchtips_dialog_layout, null))

        val rvTips = findViewById<RecyclerView>(R.id.rv_tips)
        rvTips.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvTips.addItemDecoration(
            DividerItemDecoration(rvTips.context, 1, 0f, 10f, 10f, 10f, 0)
        )

        val adapter = FeedAdapter()
        rvTips.adapter = adapter
        val context = PhotoTipsConfig.appContext
        // Without the extra the flag is false and the plain take-photo tip is used.
        val isFromMultiPick = intent.getBooleanExtra(KEY_FROM_MULTI_PICK, false)
        val lst: MutableList<FeedItem> = ArrayList()
        // For the first row, true gives the take-more-photos text with multiPickExample, and false
        // gives the take-photo title with takePhotoExample. Every row here passes -1 as height.
        val multiPickItem = TipsSingleImgViewItem(
            VIEW_ID_MULTI_PICK,
            if (isFromMultiPick) {
                context.resources.getString(R.string.take_more_photo_tips)
            } else {
                context.resources.getString(R.string.photosearch_take_photo_tips_one_title)
            },
            if (isFromMultiPick) ImgExample.multiPickExample else ImgExample.takePhotoExample,
            -1
        )
        lst.add(multiPickItem)

        val focusItem = TipsSingleImgViewItem(
            VIEW_ID_FOCUS,
            context.resources.getString(R.string.photosearch_take_photo_tips_focus_title),
            ImgExample.focusExample,
            -1,
        )
        lst.add(focusItem)

        // Double rows take the positive example first and the negative example second.
        val darkItem = TipsDoubleImgViewItem(
            VIEW_ID_DARK,
            context.resources.getString(R.string.photosearch_take_photo_tips_dark_title),
            ImgExample.darkPositiveExample,
            ImgExample.darkNegativeExample,
            -1
        )
        lst.add(darkItem)

        val handwrittenItem = TipsDoubleImgViewItem(
            VIEW_ID_HANDWRITTEN,
            context.resources.getString(R.string.photosearch_take_photo_tips_handwritten_title),
            ImgExample.handwrittenPositiveExample,
            ImgExample.handwrittenNegativeExample,
            -1
        )
        lst.add(handwrittenItem)

        val blurItem = TipsDoubleImgViewItem(
            VIEW_ID_BLUR,
            context.resources.getString(R.string.photosearch_take_photo_tips_blur_title),
            ImgExample.blurPositiveExample,
            ImgExample.blurNegativeExample,
            -1
        )
        lst.add(blurItem)

        adapter.updatePartially(lst)

        titleContainer = findViewById(R.id.titleContainer)
        findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.photosearch_help)
        findViewById<NestedScrollView>(R.id.scrollView)?.setOnScrollChangeListener(this)
        findViewById<RoundView>(R.id.dialogBar)?.setLayoutBackgroundColor(
            ColorAlphaUtils.withAlpha(
                0.06f,
                resources.getColor(R.color.ui_standard_color_black)
            )
        )

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.design_bottom_sheet))
        // The callback is added and hiding is allowed before the state is set to hidden below.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior?.isDraggable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // Start hidden, then slide the sheet up after a short delay
        MainThreadUtils.runWithToken(this, 100L) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStop() {
        super.onStop()
        // Only when EnterTransitionCrashOptimizer has a context is a pre-draw pass forced on the
        // decor view; any Throwable it raises is swallowed so onStop carries on.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // crashFix
            }
        }
    }

    override fun finish() {
        // Pending runnables posted with this token are cancelled first, so the expand cannot run
        // once finishing starts.
        MainThreadUtils.removeCallbacks(this)
        KeyBoardUtils.hideKeyboard(this)
        super.finish()
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        this.pageInfo = pageInfo
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return pageInfo
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            // Dragging hides the keyboard, and reaching STATE_HIDDEN closes the activity; other
            // states are ignored.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        KeyBoardUtils.hideKeyboard(this@PhotoTipsActivity)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        finish()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    override fun getLayoutResId(): Int {
        return R.layout.photo_tips_base
    }

    /**
     * For example, scrolling from 0 to 40 shows the title once, later scrolls skip show while it
     * stays visible, and returning to exactly 0 hides it.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        Logger.d("TAG", scrollY.toString())
        if (scrollY > 0 && titleContainer?.visibility != View.VISIBLE) {
            titleContainer?.show()
        } else if (scrollY == 0) {
            titleContainer?.hide()
        }
    }

    override fun onBackPressed() {
        // If the sheet is already hidden, the activity finishes at once; otherwise the sheet is
        // hidden and the callback finishes. If no sheet was set, back does nothing.
        val active = bottomSheetBehavior
        if (active != null && active.state == BottomSheetBehavior.STATE_HIDDEN) {
            finish()
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackContextStack.remove(this)
    }

    companion object {
        /**
         * Passed as the viewType of the tip rows, one value per row.
         */
        private const val VIEW_ID_MULTI_PICK = 1
        private const val VIEW_ID_FOCUS = 2
        private const val VIEW_ID_DARK = 3
        private const val VIEW_ID_HANDWRITTEN = 4
        private const val VIEW_ID_BLUR = 5

        const val KEY_FROM_MULTI_PICK = "key_from_multi_pick"
    }
}
