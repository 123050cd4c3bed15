/*
 * While active is set, tracks communication routing to the chosen Bluetooth device by id. A match
 * marks the route as routed and completes routeReady, and a later switch away calls onDisconnected
 * once.
 */
package com.pribelor.common.business.chatinput.voice

import android.media.AudioDeviceInfo
import android.media.AudioManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred

private class BluetoothRouteListener(
    private val active: AtomicBoolean,
    private val bluetoothDevice: AudioDeviceInfo,
    private val routed: AtomicBoolean,
    private val routeReady: CompletableDeferred<Unit>,
    private val interruptionDelivered: AtomicBoolean,
    private val onDisconnected: () -> Unit
) : AudioManager.OnCommunicationDeviceChangedListener {
    override fun onCommunicationDeviceChanged(info: AudioDeviceInfo?) {
        if (!active.get()) return
        if (info?.id == bluetoothDevice.id) {
            routed.set(true)
            routeReady.complete(Unit)
        } else if (routed.get() && interruptionDelivered.compareAndSet(false, true)) {
            onDisconnected()
        }
    }
}
