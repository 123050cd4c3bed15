/*
 * Opens the home page route from the app context. It marks the intent as coming from a push and
 * selects the "live_tutor" tab before starting it.
 */
package com.pribelor.business.lesson.ugc.status

import com.ss.android.common.utility.context.BaseApplication
import ds.SchemeRouter

private object ShowSuccessAction : () -> Unit {
    override fun invoke(): Unit {
        SchemeRouter.buildRoute(
            BaseApplication.ContextProvider.getAppContext(),
            "pribelor://homePage"
        ).apply {
            // The extras are added to the intent before start(), so the home page receives them.
            intent.putExtra("key_is_push", true)
            intent.putExtra("key_tab_id", "live_tutor")
            start()
        }
    }
}
