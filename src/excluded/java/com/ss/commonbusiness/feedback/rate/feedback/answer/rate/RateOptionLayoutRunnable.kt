/*
 * Looks up the option view's container and attaches a global-layout listener that tracks the
 * container's bottom padding across layout passes. If the container is not found, nothing is
 * attached.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ResourceExtKt
import kotlin.jvm.internal.Ref

class RateOptionLayoutRunnable(val optionView: RateOptionView) : Runnable {
    override fun run() {
        ResourceExtKt.findViewOrNull(optionView, optionView, R.id.container)?.let { container ->
            val defaultPaddingBottom = Ref.ObjectRef<Int?>()
            val recordPaddingBottom = Ref.IntRef()
            // -1 means no padding has been recorded yet. A real padding is never negative, so the
            // first comparison cannot match it. Both refs are shared with the listener across
            // passes.
            recordPaddingBottom.element = -1
            container.viewTreeObserver.addOnGlobalLayoutListener(
                SoftInputLayoutListener(
                    container = container,
                    defaultPaddingBottom = defaultPaddingBottom,
                    recordPaddingBottom = recordPaddingBottom,
                    optionView = optionView
                )
            )
        }
    }
}
