/*
 * A Function1<View, Unit> callback built from a history bean and the float view; invoke ignores
 * its View argument, and every call ends by throwing NullPointerException.
 */
package com.ss.android.business.widgets

import android.view.View
import homehistory.HomeHistoryBean

// kotlin.jvm.functions.Function1
internal class TutorProcessFloatViewRefreshPagerTutorFloatViewInternal2(homeHistoryBean: HomeHistoryBean,
                                                                        private val tutorProcessFloatView: TutorProcessFloatView) :
    Function1<View, Unit> {

    // kotlin.jvm.functions.Function1
    override fun invoke(it: View) {
        throw NullPointerException()
    }
}
