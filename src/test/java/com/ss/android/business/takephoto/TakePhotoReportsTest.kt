package com.ss.android.business.takephoto

import android.os.Looper
import com.ss.android.common.applog.TeaThread
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The events that reached the app-log glue under [name]. */
internal fun sent(name: String): List<JSONObject> {
    shadowOf(Looper.getMainLooper()).idle()
    shadowOf(TeaThread.getInst().looper).idle()
    return ShadowLog.getLogsForTag("AppLog").map { it.msg }
        .filter { it.startsWith("onEventV3 $name {") }
        .map { JSONObject(it.substringAfter("onEventV3 $name ")) }
}

/** A shutter press is reported through the take-photo pipeline's once-only reporter. */
@RunWith(RobolectricTestRunner::class)
class TakePhotoReportsTest {

    @Test
    fun aTakenPhotoIsReportedAsWorkingAndGoesOnToTheCropPage() {
        val route = shootAndCaptureRoute(GauthAITakePhotoFragment())
        assertEquals("pribelor://guath_ai_crop_page", route.originUrl)
        assertTrue(File(route.intent.getStringExtra("image_url")!!).length() > 0)
        val reports = sent("dev_feature_stability").filter { it.optString("type") == "type_click_take_photo_works" }
        assertEquals(listOf("1"), reports.map { it.getString("success") })
    }
}
