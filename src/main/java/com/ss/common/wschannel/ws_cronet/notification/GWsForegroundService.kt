/*
 * Runs as a foreground service that shows the notification supplied by GWsServiceManager. Both
 * onCreate and onStartCommand call startAsForeground, so every start request promotes the service
 * again. If promotion is refused or fails, the error is reported and logged, and the service stops
 * itself. Binding returns a binder that holds only a weak reference to the service.
 */
package com.ss.common.wschannel.ws_cronet.notification

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import java.lang.ref.WeakReference
import logging.Logger
import monitor.ErrorReporter
import wsservice.GWsServiceManager

class GWsForegroundService : Service() {
    val binder = ServiceBinder(this)
    val notificationId = 2003

    override fun onBind(intent: Intent?): IBinder {
        Logger.i("GWsServiceManager", "GWsForegroundService onBind")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Logger.i("GWsServiceManager", "GWsForegroundService onCreate")

        startAsForeground()
    }

    fun startAsForeground() {
        try {
            val notification = GWsServiceManager.getFakeNotification(this)

            // On API 34 and up, the overload that takes a foreground service type is used.
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(
                    notificationId, notification,
                    128
                )
            } else {
                startForeground(notificationId, notification)
            }
        } catch (e: ForegroundServiceStartNotAllowedException) {
            ErrorReporter.report(
                Throwable("GWsForegroundService ForegroundServiceStartNotAllowedException")
            )
            Logger.w(
                "GWsServiceManager",
                "Cannot start as foreground service: ${e.message}"
            )
            stopSelf()
        } catch (e: Exception) {
            ErrorReporter.report(Throwable("GWsForegroundService Exception"))

            Logger.e(
                "GWsServiceManager",
                "Failed to start foreground service: ${e.message}"
            )
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i("GWsServiceManager", "GWsForegroundService onDestroy")
        // STOP_FOREGROUND_REMOVE also removes the notification.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.i("GWsServiceManager", "GWsForegroundService onStartCommand")

        startAsForeground()
        // The system restarts a killed service with a null intent, which this method accepts.
        return START_STICKY
    }

    class ServiceBinder(service: GWsForegroundService) : Binder() {
        /**
         * A weak reference, so a held binder does not keep a destroyed service alive.
         */
        val serviceRef = WeakReference<GWsForegroundService>(service)
    }
}
