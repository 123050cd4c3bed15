/*
 * Wraps broadcast receiver registration and unregistration, and uses them to hook up the
 * SMS_RETRIEVED receiver. register builds the filter and calls registerReceiverWithFlags, and
 * unregister calls unregisterReceiverSafely. Both catch any Exception and pass a message to log,
 * which discards it. The two registering helpers check ReceiverRegisterCrashOptimizer.fixedOpen()
 * before each attempt and again after a failed one.
 */
package com.bytedance.sdk.account.auto_mobile_input

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.util.Log
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterLancet

// Registers the receiver, falling back to the crash optimizer when registration throws and the fix is enabled.
fun registerReceiverSafely(
    context: Context,
    receiver: BroadcastReceiver?,
    filter: IntentFilter?,
    broadcastPermission: String?,
    scheduler: Handler?
): Intent? {
    // When fixedOpen() is true, doHWReceiverFix runs before every attempt, not only after a
    // failure.
    if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
        ReceiverRegisterCrashOptimizer.doHWReceiverFix()
    }

    return try {
        // A null filter throws at filter!! inside the try, so it takes the same catch path as a
        // failed registration.
        ContextCompat.registerReceiver(context, receiver, filter!!, broadcastPermission, scheduler, ContextCompat.RECEIVER_EXPORTED)
    } catch (e: Exception) {
        // The optimizer's registerReceiver result is returned only when fixedOpen() is true;
        // otherwise the original exception is rethrown unchanged.
        if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
            ReceiverRegisterCrashOptimizer.registerReceiver(
                receiver,
                filter,
                broadcastPermission,
                scheduler
            )
        } else {
            throw e
        }
    }
}
/**
 * Follows the same flow as registerReceiverSafely, but calls Context.registerReceiver directly
 * with the caller's flags instead of going through ContextCompat with RECEIVER_EXPORTED.
 */
fun registerReceiverWithFlags(
    context: Context,
    receiver: BroadcastReceiver?,
    filter: IntentFilter?,
    broadcastPermission: String?,
    scheduler: Handler?,
    flags: Int
): Intent? {
    if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
        ReceiverRegisterCrashOptimizer.doHWReceiverFix()
    }

    return try {
        context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags)
    } catch (e: Exception) {
        if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
            ReceiverRegisterCrashOptimizer.registerReceiver(
                receiver,
                filter,
                broadcastPermission,
                scheduler,
                flags
            )
        } else {
            throw e
        }
    }
}
fun unregisterReceiverSafely(context: Context, receiver: BroadcastReceiver?) {
    // loge runs before the unregister call, so it still runs when unregisterReceiver throws for a
    // receiver that was never registered.
    ReceiverRegisterLancet.loge(receiver, false)
    context.unregisterReceiver(receiver)
}
fun log(msg: String) {
    // Logging is disabled.
}
@SuppressLint("WrongConstant")
fun register(context: Context, receiver: BroadcastReceiver) {
    // Only broadcasts from senders holding the Play services SEND permission passed below reach
    // the receiver.
    val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
    // Any Exception is swallowed here, and log does nothing, so a failed registration leaves no
    // trace and the caller cannot detect it.
    try {
        registerReceiverWithFlags(
            context,
            receiver,
            filter,
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
            Context.RECEIVER_EXPORTED
        )
        log("${receiver.javaClass} register success")
    } catch (e: Exception) {
        log("${receiver.javaClass} register fail, exception=${Log.getStackTraceString(e)}")
    }
}
fun unregister(context: Context, receiver: BroadcastReceiver) {
    try {
        unregisterReceiverSafely(context, receiver)
        log("${receiver.javaClass} unregister success")
    } catch (e: Exception) {
        log("${receiver.javaClass} unregister fail, exception=${Log.getStackTraceString(e)}")
    }
}
