package com.pribelor.business.spark

import android.content.Intent
import android.os.Looper
import com.pribelor.business.spark.video.SparkVideoActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.page.DeviceIdReadyRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The spark video page: opened by its route, it hands its page the video of a new intent. */
@RunWith(RobolectricTestRunner::class)
class SparkVideoPageTest {
    @Test
    fun theRouteOpensTheVideoPageWhichPassesANewIntentsVideoToItsPage() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://spark_video_page").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SparkVideoActivity::class.java.name, started.component?.className)
        started.putExtra("url", "https://localhost/spark/video.html").putExtra("question_id", "7")
        val controller = Robolectric.buildActivity(SparkVideoActivity::class.java, started).setup()
        val activity = controller.get()
        DeviceIdReadyRunnable(activity).run()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.getWebView()!!

        controller.newIntent(Intent().putExtra("spark_video_id", "v-3").putExtra("question_id", "8"))
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, "app.notifyNewIntent" in script && "\"spark_video_id\":\"v-3\"" in script && "\"question_id\":\"8\"" in script)
        // an extra the new intent lacks is left out, not sent empty
        assertFalse(script, "video_poster" in script)
    }
}
