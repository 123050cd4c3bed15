package com.pribelor.business.ppl

import com.pribelor.business.ppl.query.QueryResultActivity
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The PPL service's route interceptor sends the old query result page to the thread solving page. */
@RunWith(RobolectricTestRunner::class)
class QueryResultRedirectTest {

    @Test
    fun queryResultPageOpensTheThreadSolvingPage() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val caller = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        SchemeRouter.buildRoute(caller, "pribelor://query_result_page?question_id=3").open()
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(QueryResultActivity::class.java.name, started.component?.className)
        assertEquals("3", started.data?.getQueryParameter("question_id") ?: started.getStringExtra("question_id"))
    }
}
