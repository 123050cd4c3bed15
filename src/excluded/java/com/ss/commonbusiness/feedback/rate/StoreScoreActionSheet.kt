package com.ss.commonbusiness.feedback.rate

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.OnSelectionChangedListener
import com.ss.android.ui_standard.PopupWindowKeyboardChangeUtils
import com.ss.android.ui_standard.actionsheet.BottomSheetParamFactory
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.commonbusiness.context.track.TrackEventsKt
import com.ss.commonbusiness.feedback.rate.feedback.StoreScoreCommentLayout

/**
 * Full-height bottom sheet for a store score comment. Its submit button is padded up by the
 * keyboard height.
 */
class StoreScoreActionSheet : DefaultGActionSheet(true) {

    private var keyboardChangeUtils: PopupWindowKeyboardChangeUtils? = null
    private var commentLayout: StoreScoreCommentLayout? = null

    init {
        // The height is at most the share of the screen below the status bar. For example, a height of 2400
        // with an 80 status bar gives 2320 / 2400 ≈ 0.967.
        val screenHeight = ScreenUtils.getAppScreenHeight().toFloat()
        val param = BottomSheetParamFactory.createDefaultParam().copy(
            maxHeightAspect = (screenHeight - ScreenUtils.getAppStatusBarHeight()) / screenHeight,
            draggable = false
        )
        putParcelableArg(param)
    }

    override fun showIfNotSaved(fm: FragmentManager, tag: String): Boolean {
        val shown = super.showIfNotSaved(fm, tag)
        // The impression is logged only when the host activity is a TrackEventHandler.
        val eventHandler = activity as? TrackEventHandler
        if (eventHandler != null) {
            TrackEventsKt.logEvent("rating_impression", eventHandler, emptyArray(), false)
        }
        return shown
    }

    override fun onStart() {
        setDialogBarVisible(false, true)
        super.onStart()
    }

    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        return StoreScoreCommentLayout(requireContext()).apply {
            setupViews(this@StoreScoreActionSheet)
            // Wait for Layout and then focus on the comment edit
            postDelayed(CommentFocusRunnable(this), 200)
            // Kept so the keyboard listener can reach the submit button.
            commentLayout = this
        }.let {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            listOf(it to layoutParams)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the popup used to watch the keyboard so it does not outlive the view.
        keyboardChangeUtils?.removePopupWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here because it needs the attached activity.
        keyboardChangeUtils = PopupWindowKeyboardChangeUtils(
            requireActivity(),
            keyboardListener
        )
    }

    private val keyboardListener = object : OnSelectionChangedListener {
        override fun onSelectionChanged(selection: Int, argument: Boolean) {
            // When argument is true, selection becomes the submit button's bottom padding. When
            // false, the padding is reset to DEFAULT_INSET.
            if (argument) {
                commentLayout?.submitButton?.let {
                    PaddingUtils.setBottomPadding(
                        selection,
                        it
                    )
                }
            } else {
                commentLayout?.submitButton?.let {
                    PaddingUtils.setBottomPadding(
                        DEFAULT_INSET,
                        it
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INSET = 0
    }
}
