package mediasession

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent

/**
 * Hands a media-button press on to the service of this app that handles media buttons, which
 * starts it if it is not running. Other intents, and presses without a key event, are ignored.
 */
open class BaseMediaButtonReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null || intent.action != Intent.ACTION_MEDIA_BUTTON ||
            !intent.hasExtra(Intent.EXTRA_KEY_EVENT)
        ) {
            return
        }
        val query = Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.packageName)
        val service = context.packageManager.queryIntentServices(query, 0).firstOrNull()?.serviceInfo ?: return
        intent.component = ComponentName(service.packageName, service.name)
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    companion object {
        /**
         * A broadcast to this app's media-button receiver pressing the key of a playback [action]
         * (PlaybackState's ACTION_ values); null for an action with no key or an app with no receiver.
         */
        fun buildMediaButtonPendingIntent(context: Context, action: Long): PendingIntent? {
            val keyCode = when (action) {
                1L -> KeyEvent.KEYCODE_MEDIA_STOP
                2L -> KeyEvent.KEYCODE_MEDIA_PAUSE
                4L -> KeyEvent.KEYCODE_MEDIA_PLAY
                16L -> KeyEvent.KEYCODE_MEDIA_PREVIOUS
                32L -> KeyEvent.KEYCODE_MEDIA_NEXT
                512L -> KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                else -> return null
            }
            val query = Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.packageName)
            val receiver = context.packageManager.queryBroadcastReceivers(query, 0).firstOrNull()?.activityInfo ?: return null
            val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(ComponentName(receiver.packageName, receiver.name))
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
