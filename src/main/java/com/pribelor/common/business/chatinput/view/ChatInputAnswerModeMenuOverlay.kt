/*
 * Shows the answer-mode menu (FAST or GUIDED) as a full-screen clickable layer added to the
 * window's content root, with the menu card placed from the anchor's on-screen rectangle. show
 * builds the layer, marks the current mode with a check and wires each row to onModeSelected,
 * which leaves the menu open. Taps outside the card reach the layer and dismiss it. removeOverlay
 * detaches at once, while dismissOverlay hides at once and detaches on a later post; both clear
 * the stored views first, so later calls do nothing.
 */
package com.pribelor.common.business.chatinput.view

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.model.ChatInputAnswerMode
import com.ss.android.common.utility.utils.MainThreadUtils

internal class ChatInputAnswerModeMenuOverlay(
    context: Context,
    private val onModeSelected: (ChatInputAnswerMode) -> Unit,
) {
    /**
     * Set only after a successful attach and cleared on every removal path.
     */
    private var overlayView: View? = null
    private var menuCardView: View? = null
    private val density = context.resources.displayMetrics.density
    /**
     * Shadow space reserved on each side, so it is added twice to the width and height.
     */
    private val shadowInset = context.resources.getDimensionPixelSize(
        R.dimen.chat_input_common_shadow_inset,
    )

    /**
     * Returns false when the anchor is detached, fully hidden or has no content root, or when
     * attaching throws; returns true once the layer is attached.
     */
    fun show(
        anchor: ChatInputView,
        selectedMode: ChatInputAnswerMode,
    ): Boolean {
        if (anchor.windowToken == null) {
            return false
        }
        val anchorInWindow = Rect()
        if (!anchor.binding.answerModeAnchor.getGlobalVisibleRect(anchorInWindow)) {
            return false
        }

        val contentRoot = anchor.rootView.findViewById<FrameLayout>(android.R.id.content)
            ?: return false
        // A repeated show replaces the earlier layer instead of stacking.
        removeOverlay()

        val menuContent = LayoutInflater.from(contentRoot.context)
            .inflate(R.layout.chat_input_common_answer_mode_menu, null) as ViewGroup
        // Example: density 3 and inset 12 give 735 (from 735.5) plus 24, so 759px.
        val menuWidth =
            (245 * density + 0.5f).toInt() + shadowInset * 2
        val rootLocation = IntArray(2).also(contentRoot::getLocationInWindow)
        menuContent.measure(
            View.MeasureSpec.makeMeasureSpec(menuWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val minimumMenuHeight =
            (162 * density + 0.5f).toInt() + shadowInset * 2
        // The card is never shorter than 162dp plus insets, even if its content measures smaller.
        val menuHeight = maxOf(menuContent.measuredHeight, minimumMenuHeight)

        // The menu's right and bottom edges line up with the anchor, offset by the shadow inset.
        val menuLayoutParams = FrameLayout.LayoutParams(menuWidth, menuHeight).apply {
            gravity = Gravity.START or Gravity.TOP
            // Example: anchor right 1000, root x 0, density 3, inset 12 gives 1000 - 735 - 0 - 12
            // = 253, so the card's unshadowed area ends at 1000.
            leftMargin = anchorInWindow.right -
                (245 * density + 0.5f).toInt() -
                rootLocation[0] -
                shadowInset
            topMargin = anchorInWindow.bottom - menuHeight -
                rootLocation[1] +
                shadowInset
        }
        // Fills the content root; being clickable, it consumes taps outside the card so views
        // beneath never get them.
        val menuContainer = FrameLayout(contentRoot.context).apply {
            isClickable = true
            isFocusable = false
            setOnClickListener { dismissOverlay() }
        }
        // Together with the flags below, this keeps the menu and its rows from taking focus.
        menuContent.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        menuContent.isClickable = true
        menuContent.isFocusable = false
        menuContent.isFocusableInTouchMode = false
        menuContent.findViewById<View>(R.id.chatInputCommonFastModeCheck).visibility =
            if (selectedMode == ChatInputAnswerMode.FAST) View.VISIBLE else View.INVISIBLE
        menuContent.findViewById<View>(R.id.chatInputCommonGuidedModeCheck).visibility =
            if (selectedMode == ChatInputAnswerMode.GUIDED) View.VISIBLE else View.INVISIBLE
        menuContent.findViewById<View>(R.id.chatInputCommonFastModeRow).setOnClickListener {
            onModeSelected(ChatInputAnswerMode.FAST)
        }
        menuContent.findViewById<View>(R.id.chatInputCommonGuidedModeRow).setOnClickListener {
            onModeSelected(ChatInputAnswerMode.GUIDED)
        }
        menuContainer.addView(menuContent, menuLayoutParams)

        // If addView throws, both fields are reset and false is returned.
        return runCatching {
            contentRoot.addView(
                menuContainer,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ),
            )
            overlayView = menuContainer
            menuCardView = menuContent.findViewById(R.id.chatInputCommonAnswerModeMenuCard)
        }.map {
            true
        }.getOrElse {
            overlayView = null
            menuCardView = null
            false
        }
    }

    /**
     * Detaches synchronously; does nothing if no layer is shown.
     */
    fun removeOverlay() {
        val staleOverlay = overlayView
        overlayView = null
        menuCardView = null
        if (staleOverlay != null) {
            (staleOverlay.parent as? ViewGroup)?.removeView(staleOverlay)
        }
    }

    /**
     * Fields are cleared before the null check, so a second call returns early while the first
     * removal is still pending.
     */
    fun dismissOverlay() {
        val staleOverlay = overlayView
        overlayView = null
        menuCardView = null
        if (staleOverlay == null) {
            return
        }
        staleOverlay.visibility = View.GONE
        MainThreadUtils.post {
            (staleOverlay.parent as? ViewGroup)?.removeView(staleOverlay)
        }
    }

}
