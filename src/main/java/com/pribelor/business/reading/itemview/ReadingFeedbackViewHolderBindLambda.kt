/*
 * A click handler that vibrates when permitted, then opens the feedback page with the current page
 * name, the holder's context, the fixed tag "user_feedback" and the item's source.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import com.pribelor.business.reading.ReadingHelper
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.commonbusiness.context.BaseActivity

internal class ReadingFeedbackViewHolderBindLambda(
    private val viewHolder: ReadingFeedbackViewHolder,
    private val model: ReadingFeedbackItem?
): Function1<View, Unit> {
    override fun invoke(v: View) {
        VibratorUtils.vibrateIfPermitted()
        // A context that is not a BaseActivity, or a null model, passes an empty string in place
        // of the missing value.
        ReadingHelper.openFeedbackPage(
            (viewHolder.context as? BaseActivity)?.currentPageInfo?.pageName ?: "",
            viewHolder.context,
            "user_feedback",
            model?.fromSource ?: ""
        )
    }
}
