/*
 * Reports the target to the card's feedback callback with false, the counterpart of
 * FeedbackClickListener's true.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import app.cyrotor.action.CymemexAnswerTarget

internal class TargetDismissClickListener(
    private val owner: CymemexResultCard,
    private val target: CymemexAnswerTarget
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onFeedbackClick.invoke(target, false)
    }
}
