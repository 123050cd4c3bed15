/*
 * While the active flag is set, watches removed audio devices for the recording input's device,
 * matching by id, and calls onDisconnected when that device goes away.
 */
package com.pribelor.common.business.chatinput.voice

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInput
import java.util.concurrent.atomic.AtomicBoolean

internal class BluetoothDeviceRemovalCallback(
    private val active: AtomicBoolean,
    private val removalHandled: AtomicBoolean,
    private val onDisconnected: () -> Unit,
    private val input: VoiceRecordingInput
) : AudioDeviceCallback() {
    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
        if (!active.get()) return
        val disconnected = removedDevices.any { device ->
            val deviceId = input.deviceId
            // An input with a null deviceId never matches.
            deviceId != null && device.id == deviceId
        }
        // removalHandled lets only the first matching removal through, so later removals stay
        // silent.
        if (disconnected && removalHandled.compareAndSet(false, true)) {
            onDisconnected()
        }
    }
}
