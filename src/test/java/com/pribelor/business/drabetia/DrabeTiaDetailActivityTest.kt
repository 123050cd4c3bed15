package com.pribelor.business.drabetia

import android.content.Intent
import android.os.Looper
import com.pribelor.business.drabetia.rate.DrabeTiaRateGate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The language-study lesson page: leaving it records the stay for the rate popup. */
@RunWith(RobolectricTestRunner::class)
class DrabeTiaDetailActivityTest {
    @Test
    fun leavingTheLessonRecordsItsStayWithTheLessonIds() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrabeTiaDetailActivity::class.java)
            .putExtra("lesson_id", "l3").putExtra("course_id", "c7").putExtra("course_source", "home")
        val page = Robolectric.buildActivity(DrabeTiaDetailActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        page.pause().resume()
        assertEquals(null, DrabeTiaRateGate.rateConfig.pendingShow)

        page.get().finish()
        page.pause()
        val pending = DrabeTiaRateGate.rateConfig.pendingShow!!
        assertEquals(listOf("l3", "c7", "home"), listOf(pending.lessonId, pending.courseId, pending.courseSource))
        page.stop().destroy()
    }
}
