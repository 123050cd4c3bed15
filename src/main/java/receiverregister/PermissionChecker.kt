package receiverregister

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler

/** Registers a receiver, directly or on a handler's thread with a permission and flags. */
object PermissionChecker {
    @JvmStatic
    fun registerDirect(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        context.registerReceiver(receiver, filter)

    @JvmStatic
    fun registerWithHandler(
        context: Context, receiver: BroadcastReceiver, filter: IntentFilter,
        permission: String?, handler: Handler?, flags: Int
    ): Intent? = context.registerReceiver(receiver, filter, permission, handler, flags)
}
