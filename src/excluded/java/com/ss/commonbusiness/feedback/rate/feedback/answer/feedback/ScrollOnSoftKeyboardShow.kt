/*
 * Runnable that, when run, hands a SoftKeyboardShowAction built from the scroll view and rating
 * content to ExtensionUtils.postAction, with null as the second argument.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import androidx.core.widget.NestedScrollView
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.commonbusiness.feedback.rate.feedback.answer.rate.RatingContentView

class ScrollOnSoftKeyboardShow(
    val scrollView: NestedScrollView,
    val contentView: RatingContentView
) : Runnable {
    override fun run() {
        ExtensionUtils.postAction(SoftKeyboardShowAction(scrollView, contentView), null)
    }
}
