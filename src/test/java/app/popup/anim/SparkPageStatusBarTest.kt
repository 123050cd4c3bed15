package app.popup.anim

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.g_2
import com.bytedance.hybrid.spark.h_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.common_business.cross_platform.SparkProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** A Spark page with a see-through status bar hides its title bar; one without keeps it. */
@RunWith(RobolectricTestRunner::class)
class SparkPageStatusBarTest {
    private val configBefore = h_2.a
    private val pages = mutableListOf<ActivityController<SparkActivity>>()
    private val contexts = mutableListOf<SparkContext>()

    @After
    fun closeThePages() {
        pages.forEach { it.pause().stop().destroy() }
        contexts.forEach { g_2.c(it.a) }
        h_2.a = configBefore
    }

    private fun open(query: String): SparkActivity {
        h_2.a = SparkProvider()
        val context = SparkContext().apply { t = "pribelor://webview?url=https%3A%2F%2Fh%2Fp&$query" }
        contexts += context
        g_2.b(context)
        val intent = Intent(RuntimeEnvironment.getApplication(), SparkActivity::class.java)
            .putExtra("SparkContextContainerId", context.a)
        return Robolectric.buildActivity(SparkActivity::class.java, intent).setup().also { pages += it }.get()
    }

    private fun SparkActivity.titleBarContainer() =
        (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout).getChildAt(0)

    @Test
    fun aSeeThroughStatusBarHidesTheTitleBar() {
        val page = open("hide_nav_bar=0&trans_status_bar=1")

        assertTrue(page.F)
        assertEquals(View.GONE, page.titleBarContainer().visibility)
    }

    @Test
    fun withoutItTheTitleBarShows() {
        val page = open("hide_nav_bar=0")

        assertFalse(page.F)
        assertEquals(View.VISIBLE, page.titleBarContainer().visibility)
    }
}
