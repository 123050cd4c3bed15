package com.pribelor.common.business.utility.imagepreview

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/**
 * The image preview page, opened by its route as the web page's image reader opens it, pages over
 * the images in its intent.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun routeOpensThePagerOverTheIntentImagesAndCloseFinishes() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val files = listOf("first", "second").map { File.createTempFile(it, ".png").path }
        SchemeRouter.buildRoute(app, "pribelor://image_preview_page").apply {
            intent.putExtra("imageList", ArrayList(files))
            // Past the end: wraps round to the second image.
            intent.putExtra("initialIndex", 3)
            intent.putExtra("preview_type", "asset")
        }.open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, started.component?.className)

        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, started).setup().get()
        val pager = activity.findViewById<ViewPagerFixed>(R.id.viewPager)!!
        val title = activity.findViewById<TextView>(R.id.titleView)!!
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals("2/2", title.text.toString())
        pager.currentItem = 0
        assertEquals("1/2", title.text.toString())

        activity.findViewById<View>(R.id.closeLayout)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun negativeIndexClosesAtOnce() {
        val intent = Intent(app, ImagePreviewActivity::class.java)
            .putStringArrayListExtra("imageList", arrayListOf("https://example.org/a.png", "https://example.org/b.png"))
            .putExtra("initialIndex", -1)
        assertTrue(Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).create().get().isFinishing)
    }
}
