/*
 * Click listener that runs a ScrollToAnswerAreaTask for its host through ExtensionUtils.runTask,
 * passing null as the second argument.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import com.ss.android.common.utility.extension.ExtensionUtils

internal class ScrollToAnswerClickListener(
    private val host: QueryResultView
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        ExtensionUtils.runTask(ScrollToAnswerAreaTask(host), null)
    }
}
