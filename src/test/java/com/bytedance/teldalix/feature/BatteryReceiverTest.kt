package com.bytedance.teldalix.feature

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import internal.core.pitaya.device.BatteryStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryReceiverTest {

    private fun send(vararg extras: Pair<String, Int>) {
        val intent = Intent(Intent.ACTION_BATTERY_CHANGED)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        RuntimeEnvironment.getApplication().sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun batteryBroadcastUpdatesTheStatus() {
        send(
            BatteryManager.EXTRA_TEMPERATURE to 315,
            BatteryManager.EXTRA_LEVEL to 45,
            BatteryManager.EXTRA_SCALE to 50,
            BatteryManager.EXTRA_STATUS to BatteryManager.BATTERY_STATUS_FULL,
            BatteryManager.EXTRA_PLUGGED to BatteryManager.BATTERY_PLUGGED_USB,
            BatteryManager.EXTRA_VOLTAGE to 4100
        )

        assertEquals(31.5f, BatteryStatus.temperature, 0.001f)
        assertEquals(90, BatteryStatus.percent)
        assertEquals(1, BatteryStatus.charging)
        assertEquals(BatteryManager.BATTERY_PLUGGED_USB, BatteryStatus.plugged)
        assertEquals(4100, BatteryStatus.voltage)
    }

    @Test
    fun missingScaleGivesUnknownPercentAndDischargingIsNotCharging() {
        send(BatteryManager.EXTRA_LEVEL to 45, BatteryManager.EXTRA_STATUS to BatteryManager.BATTERY_STATUS_DISCHARGING)

        assertEquals(-1, BatteryStatus.percent)
        assertEquals(0, BatteryStatus.charging)
        assertEquals(-0.1f, BatteryStatus.temperature, 0.001f)
    }
}
