package com.pribelor.business.solving.machine.sparkvideo

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.spark.video.SparkVideoActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO.SparkVideoDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A spark video card shows its style and opens the spark video page with its video on a click. */
@RunWith(RobolectricTestRunner::class)
class SparkVideoCardItemTest {

    @Test
    fun aSmallCardHidesItsTitleAndItsClickOpensTheVideoPage() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val app = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.item_style, "small").build()
        val card = SparkVideoCardItem(app, attrs)
        assertEquals(View.GONE, card.findViewById<View>(R.id.tvTitle).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.bgMask).visibility)

        val video = SparkVideoDetail().apply { sparkVideoId = "v1"; title = "Fractions" }
        SparkVideoClickListener(video, card, mapOf("index" to 0), "7").invoke(card)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(SparkVideoActivity::class.java.name, page.component?.className)
        assertEquals("7", page.getStringExtra("question_id"))
        assertEquals("machine_solving_page", page.getStringExtra("from_source"))
        assertTrue(page.getStringExtra("spark_video_detail")!!.contains("Fractions"))
    }
}
