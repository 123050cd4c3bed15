/*
 * A () -> Unit callback holding the float view; each invoke only calls
 * QuestionsStateManager.refresh() and returns nothing.
 */
package com.ss.android.business.widgets

import com.pribelor.commonbusiness.history.QuestionsStateManager

// kotlin.Function0
internal class TutorProcessFloatViewShowHistoryBottomSheetDialog(private val tutorProcessFloatView: TutorProcessFloatView) :
    () -> Unit {

    // kotlin.jvm.functions.Function0
    override fun invoke() {
        QuestionsStateManager.refresh()
    }
}
