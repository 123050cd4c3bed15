/*
 * Copies battery readings from each received broadcast intent into the shared BatteryStatus
 * fields, deriving a percentage and a charging flag along the way; any missing extra becomes -1.
 */
package com.bytedance.teldalix.feature

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import internal.core.pitaya.device.BatteryStatus

class BatteryReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The temperature extra is an integer divided by 10 as a float, so 253 gives 25.3 and a
        // missing extra gives -0.1.
        BatteryStatus.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10F
        BatteryStatus.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        BatteryStatus.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Percent uses integer math, so level 45 on scale 200 gives 22; a zero or missing scale
        // gives -1 instead of dividing by zero.
        BatteryStatus.percent = if (BatteryStatus.scale > 0) {
            BatteryStatus.level * 100 / BatteryStatus.scale
        } else {
            -1
        }
        BatteryStatus.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // Both charging and full status count as charging (1); any other status, including a
        // missing one, gives 0.
        BatteryStatus.charging = if (BatteryStatus.status == BatteryManager.BATTERY_STATUS_CHARGING || BatteryStatus.status == BatteryManager.BATTERY_STATUS_FULL) 1 else 0
        BatteryStatus.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        BatteryStatus.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
    }
}
