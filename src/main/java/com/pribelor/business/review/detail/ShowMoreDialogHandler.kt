package com.pribelor.business.review.detail

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.event.ClickFeedbackAction
import app.event.ClickShareAction
import app.event.ShowMoreDialogUIEvent
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.findActivity
import com.ss.commonbusiness.context.BaseActivity
import kotlin.jvm.internal.Ref

/**
 * Builds the review page's "more" sheet: share (dimmed unless the page is shareable) and feedback;
 * each sends its action to the view model and closes the sheet.
 */
class ShowMoreDialogHandler(
    private val event: ShowMoreDialogUIEvent,
    private val view: ReviewDetailView,
    private val dialogRef: Ref.ObjectRef<DialogFragment>
) : (Context) -> View {

    override fun invoke(context: Context): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val data = event.data
        addView(item(context, R.string.review_more_share) {
            val activity = findActivity(context) as? BaseActivity
            view.reduce(
                ClickShareAction(data.questionId, data.shareType, activity?.currentPageInfo, activity?.fromPageInfo)
            )
        }.apply { if (event.isShareable != true) alpha = 0.5f })
        addView(item(context, R.string.review_more_feedback) {
            view.reduce(ClickFeedbackAction(data.questionId, data.from))
        })
    }

    private fun item(context: Context, title: Int, onClick: () -> Unit) = TextView(context).apply {
        setText(title)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener {
            onClick()
            dialogRef.element?.dismiss()
        }
    }
}
