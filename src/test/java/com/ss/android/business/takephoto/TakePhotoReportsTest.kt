package com.ss.android.business.takephoto

import com.welsato.common.track.forgetEarlierEvents
import com.welsato.common.track.sent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A shutter press is reported through the take-photo pipeline's once-only reporter. */
@RunWith(RobolectricTestRunner::class)
class TakePhotoReportsTest {
    init { forgetEarlierEvents() }

    @Test
    fun aTakenPhotoIsReportedAsWorking() {
        shootAndCaptureRoute(GauthAITakePhotoFragment())
        val reports = sent("dev_feature_stability").filter { it.optString("type") == "type_click_take_photo_works" }
        assertEquals(listOf("1"), reports.map { it.getString("success") })
    }
}
