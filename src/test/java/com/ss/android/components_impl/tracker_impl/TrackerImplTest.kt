package com.ss.android.components_impl.tracker_impl

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackerImplTest {

    @Test
    fun metricKeysMoveToMetricAndTheRestOfCategoryAndExtraBecomeCategory() {
        val metric = JSONObject().put("duration", 5)
        val (category, extra) = TrackerImpl().separateMetricAndCategory(
            setOf("cost"),
            JSONObject().put("cost", 3).put("page", "a"),
            metric,
            JSONObject().put("from", "b").put("page", "c")
        )
        assertEquals(3, metric.getInt("cost"))
        assertEquals(5, metric.getInt("duration"))
        // Extra is split after category, so it wins on a shared key.
        assertEquals("{\"page\":\"c\",\"from\":\"b\"}", category.toString())
        assertEquals(0, extra.length())
    }
}
