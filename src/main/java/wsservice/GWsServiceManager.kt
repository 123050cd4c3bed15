package wsservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.renvenia.android.h.intelligence.R
import com.ss.common.wschannel.ws_cronet.notification.GWsForegroundService
import logging.Logger

/**
 * Starts and binds the foreground service that keeps the ws channel (and the live tutor session
 * on it) alive while the app is in the background, and holds the bound service.
 */
object GWsServiceManager {
    private const val TAG = "GWsServiceManager"
    private const val CHANNEL_ID = "g_ws_channel"

    var binder: GWsForegroundService.ServiceBinder? = null
    var foregroundService: GWsForegroundService? = null

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Logger.i(TAG, "onServiceConnected")
            binder = service as? GWsForegroundService.ServiceBinder
            foregroundService = binder?.serviceRef?.get()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.i(TAG, "onServiceDisconnected")
            binder = null
            foregroundService = null
        }
    }

    /** Starts the service in the foreground and binds to it; a second call while bound does nothing. */
    fun bindForegroundService(context: Context) {
        if (binder != null) {
            Logger.i(TAG, "already bound")
            return
        }
        val intent = Intent(context, GWsForegroundService::class.java)
        runCatching {
            context.startForegroundService(intent)
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }.exceptionOrNull()?.let { Logger.e(TAG, "Failed to bind service: $it") }
    }

    /** The ongoing notification the foreground service shows, in its own silent channel. */
    fun getFakeNotification(context: Context): Notification {
        val manager = context.getSystemService(NotificationManager::class.java)
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.ws_foreground_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.status_icon_l)
            .setContentTitle(context.getString(R.string.ws_foreground_notification_title))
            .setOngoing(true)
            .build()
    }
}
