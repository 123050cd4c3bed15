package mediasession

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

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
}
