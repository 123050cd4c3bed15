/*
 * Implements Function1<View, Unit> so it can be passed wherever a (View) -> Unit callback is
 * expected; invoke ignores its View argument, reads the application through BaseApplication, then
 * throws NullPointerException instead of returning.
 */
package com.ss.android.business.widgets

import android.view.View
import homehistory.HomeHistoryBean
import com.ss.android.common.utility.context.BaseApplication

// kotlin.jvm.functions.Function1
internal class TutorProcessFloatViewRefreshPagerTutorFloatViewInternal1(homeHistoryBean: HomeHistoryBean,
                                                                        private val tutorProcessFloatView: TutorProcessFloatView) :
    Function1<View, Unit> {

    // kotlin.jvm.functions.Function1
    override fun invoke(it: View) {
        val application: BaseApplication = BaseApplication.instance
        BaseApplication.Companion.getApplication()
        throw NullPointerException()
    }
}
