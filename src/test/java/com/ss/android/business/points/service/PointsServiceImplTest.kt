package com.ss.android.business.points.service

import android.os.Looper
import app.common.points.model.PointsAccountInfo
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.service.points.IPointsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class PointsServiceImplTest {

    @Test
    fun theLoaderHandsOutThePointsServiceThatKeepsTheLocalCoinCount() {
        val service = ClaymoreServiceLoader.loadFirst(IPointsService::class.java)
        assertTrue(service is PointsServiceImpl)
        service.setLocalPointAmount(12)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12, service.getPointsAccountAmount())
        assertEquals(PointsAccountInfo(12, ""), service.getPointsAccountInfoLiveData()?.value)
    }
}
