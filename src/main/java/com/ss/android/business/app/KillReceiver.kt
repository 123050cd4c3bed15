/*
 * Base receiver that, on any broadcast it receives, logs and then immediately ends its own app
 * process.
 */
package com.ss.android.business.app

import logging.Logger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Process

abstract class KillReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.instance.logger.d("killed by receiver")
        Process.killProcess(Process.myPid())
    }
}
