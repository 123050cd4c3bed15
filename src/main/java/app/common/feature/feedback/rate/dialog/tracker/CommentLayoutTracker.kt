package app.common.feature.feedback.rate.dialog.tracker

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.commonbusiness.feedback.rate.feedback.StoreScoreCommentLayout

/**
 * Watches a dialog window's decor view for the soft keyboard and keeps the submit button of each
 * tracked comment layout above it: its bottom padding is the keyboard's height, 0 while hidden.
 */
class CommentLayoutTracker(private val decorView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    val layouts: MutableList<StoreScoreCommentLayout> = mutableListOf()

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val keyboardHeight = (decorView.rootView.height - visible.bottom).coerceAtLeast(0)
        layouts.forEach { layout ->
            layout.submitButton?.let { PaddingUtils.setBottomPadding(keyboardHeight, it) }
        }
    }
}
