/*
 * Shows the text passed in the "KEY_PREVIEW_TEXT" intent extra and closes the screen when the user
 * taps the root view. A one-shot global layout listener fixes the layout once the text has been
 * measured. It left-aligns text that wraps onto several lines. When the text is at least as tall
 * as the root view minus the top margin, it pins the container to the top and shows the margin
 * view. A touch listener on the root view records where the finger went down and uses the system
 * touch slop to tell a tap from a drag.
 */
package com.ss.android.business.community

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.synthetic.main.community_text_preview_layout.*
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ViewExtensions.show
import kotlin.math.abs

class TextPreviewActivity : BaseActivity() {
    // Set on touch down and cleared once the finger moves beyond the touch slop; a tap closes the preview
    private var tapInProgress = false
    /**
     * Where the finger went down; every move event is measured against this point.
     */
    private var downX = 0f
    private var downY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the adjustment runs only once, on the first
                // layout after the text is set.
                content?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // The line count is only meaningful after layout; single-line text keeps the
                // gravity set by the layout.
                if (content.lineCount > 1) content.gravity = Gravity.START
                val topMargin =
                    resources.getDimensionPixelOffset(R.dimen.community_preview_top_margin)
                val contentHeight: Int = content.height
                // The available height excludes the top margin. For example, a root of 2000 px
                // with a 100 px margin gives 1900, so 1950 px of text is pinned to the top. If
                // root_view is null the height is 0, so any text counts as too tall.
                val rootViewHeight: Int = root_view?.let { it.height - topMargin } ?: 0
                if (contentHeight >= rootViewHeight) {
                    (ll_layout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP
                    // Assigning the same params back makes the view request a new layout, so the
                    // gravity change takes effect.
                    ll_layout.layoutParams = ll_layout.layoutParams
                    topMarginView?.let { show(it) }
                }
            }
        })
        content?.text = intent.getStringExtra("KEY_PREVIEW_TEXT")
        root_view?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    tapInProgress = true
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moving beyond the slop on either axis is enough to turn the gesture into a
                    // drag.
                    if ((abs(event.x - downX) > ViewConfiguration.get(this@TextPreviewActivity).scaledTouchSlop)
                        || (abs(event.y - downY) > ViewConfiguration.get(this@TextPreviewActivity).scaledTouchSlop)) {
                        tapInProgress = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (tapInProgress) finish()
                }
            }
            false
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.community_text_preview_layout
    }
}
