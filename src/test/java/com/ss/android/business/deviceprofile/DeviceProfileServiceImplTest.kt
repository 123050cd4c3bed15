package com.ss.android.business.deviceprofile

import android.os.Build
import com.ss.android.common.utility.TestBaseApplication
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.GetDeviceScoreResp
import devicesettings.DeviceProfileSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class DeviceProfileServiceImplTest {

    @Test
    fun theScoreJoinsTheHeaderOnceStoredAndOutlivesTheProcessAsStoredCopy() {
        DeviceProfileSettings.deviceScore = null // an earlier app start may have stored one
        val service = DeviceProfileServiceImpl()
        assertEquals(mapOf("gauth-device-model" to Build.MODEL), service.getDeviceProfileHeader())
        assertNull(service.getDeviceScoreFromSp())

        service.setDeviceScoreResp(GetDeviceScoreResp().also { it.score = 7.5 })

        assertEquals("7.5", service.getDeviceProfileHeader()["gauth-device-overall-score"])
        assertEquals(7.5, service.getDeviceScore()!!, 0.0)
        val restarted = DeviceProfileServiceImpl()
        assertNull(restarted.getDeviceScore())
        assertEquals(7.5f, restarted.getDeviceScoreFromSp()!!, 0f)
    }
}
