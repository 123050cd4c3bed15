/*
 * When this activity is created with EXTRA_REBOOT after some activity has already resumed, it
 * restarts the app process. It schedules its own intent to launch again and then kills the current
 * process.
 */
package com.ss.android.business.flutter.splash

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import com.ss.commonbusiness.context.BaseActivity
import app.lifecycle3.ActivityStackManager
import logging.AppLoggerHolder

abstract class RebootableActivity: BaseActivity() {
    override fun getLayoutResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (ActivityStackManager.hasResumed) {
            if (intent.getBooleanExtra(EXTRA_REBOOT, false)) {
                AppLoggerHolder.logger.d("RebootableActivity", "killed by activity")
                val intent = intent
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                val restartIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                // The alarm is set 500 ms ahead, so it still fires after the process is killed on
                // the next lines.
                val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The index syntax calls AlarmManager.set(RTC, time, intent). RTC does not wake a
                // sleeping device.
                mgr[AlarmManager.RTC, System.currentTimeMillis() + 500] = restartIntent
                Process.killProcess(Process.myPid())
            }
        }
    }

    companion object {
        const val EXTRA_REBOOT = "extra.reboot"
    }
}
