/*
 * Picks an input device for voice recording and holds transient exclusive audio focus for a
 * recording session. stopRecording first looks for a non-Bluetooth external input and confirms it
 * is still present after a device callback is registered. If none is found, it routes through a
 * Bluetooth communication device on Android S and later, or through legacy SCO on older versions.
 * Each successful path returns a VoiceInputResource whose release lambda undoes that acquisition's
 * listeners, routing and audio mode, guarded by a per-acquisition `active` flag. createSession
 * requests focus and wraps the granted request in an AudioFocusLease that shares its alive flag.
 */
package com.pribelor.common.business.chatinput.voice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.bytedance.ehi.common.audio_record.file.VoiceRecordingInputType
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterLancet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import receiverregister.PermissionChecker

/**
 * Flags, listeners and receivers live as locals of each acquisition, so the instance itself keeps
 * only the AudioManager and a main-thread Handler.
 */
internal class AndroidVoiceRecordingAudioSystem(applicationContext: Context) : VoiceRecorderController {
    private val appContext = applicationContext
    /**
     * Internal rather than private, so other code in the module can reach the same AudioManager.
     */
    internal val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * The device-removal callback and the focus-change listener are both delivered on the main
     * looper through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override suspend fun stopRecording(onInterrupted: () -> Unit): VoiceInputResource? {
        // Inputs the mapper cannot convert are dropped, and Bluetooth-typed ones are left to the
        // routing paths further down.
        val externalInputs = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            .mapNotNull(VoiceInputDeviceMapper::toRecordingInput)
            .filter { it.type != VoiceRecordingInputType.BLUETOOTH }
        // The three comparators are applied in order, each breaking the previous one's ties; an
        // empty list yields null and goes straight to Bluetooth routing.
        val preferredExternalDevice = externalInputs.sortedWith(
            compareBy(PreferredInputBluetoothFirst, PreferredInputTypeOrdinal, PreferredInputDeviceId),
        ).firstOrNull()
        if (preferredExternalDevice != null) {
            // The callback and the returned release lambda share `active`; interruptionDelivered
            // is handed to the callback as its removal-handled flag.
            val active = AtomicBoolean(true)
            val interruptionDelivered = AtomicBoolean(false)
            val callback = BluetoothDeviceRemovalCallback(
                active = active,
                removalHandled = interruptionDelivered,
                onDisconnected = onInterrupted,
                input = preferredExternalDevice,
            )
            // A registration that throws is treated as a failure, and the code falls through to
            // Bluetooth routing.
            val listenerRegistered = runCatching {
                audioManager.registerAudioDeviceCallback(callback, mainHandler)
            }.isSuccess
            if (listenerRegistered) {
                // The device list is queried again after registration, so a device removed between
                // the first scan and registration is not returned without a removal event to
                // report it.
                val lateDetection = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
                    .any { it.id == preferredExternalDevice.deviceId && it.isSource }
                if (!lateDetection) {
                    // The device is gone, so the callback is unregistered before falling back to
                    // Bluetooth routing.
                    runCatching { audioManager.unregisterAudioDeviceCallback(callback) }
                } else {
                    return VoiceInputResource(preferredExternalDevice) {
                        // compareAndSet makes release run only once; a second call finds `active`
                        // false and does nothing.
                        if (active.compareAndSet(true, false)) {
                            runCatching { audioManager.unregisterAudioDeviceCallback(callback) }
                        }
                    }
                }
            }
        }

        // The communication-device API is used from Android S; older versions start SCO directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            acquireCommunicationDevice(onInterrupted)
        } else {
            acquireLegacyBluetoothSco(onInterrupted)
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private suspend fun acquireCommunicationDevice(onInterrupted: () -> Unit): VoiceInputResource? {
        // Only SCO or BLE headset devices are candidates, and the first in list order wins; with
        // none, null is returned before the mode is touched.
        val bluetoothDevice = audioManager.availableCommunicationDevices
            .firstOrNull {
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                    it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
            }
            ?: return null

        // The mode saved here is what restoreAudioMode puts back on release.
        val originalMode = audioManager.mode
        val active = AtomicBoolean(true)
        // An interruption is only reported after the target route has been observed, so switches
        // that happen before routing settles are not treated as losses.
        val targetRouteObserved = AtomicBoolean(false)
        val interruptionDelivered = AtomicBoolean(false)
        val targetRouteDeferred = CompletableDeferred<Unit>()
        // Example: the route to headset id 7 is observed, then an event arrives with id 2;
        // observed flips true to false, delivered flips false to true, and onInterrupted runs. A
        // later event with id 2 sees observed false, so it does nothing.
        val listener = AudioManager.OnCommunicationDeviceChangedListener { device ->
            if (!active.get() || device == null || device.id != bluetoothDevice.id) {
                if (active.get() &&
                    targetRouteObserved.compareAndSet(true, false) &&
                    interruptionDelivered.compareAndSet(false, true)
                ) {
                    onInterrupted()
                }
                return@OnCommunicationDeviceChangedListener
            }
            targetRouteObserved.set(true)
            targetRouteDeferred.complete(Unit)
        }

        // The listener is added before the device is set, so the change event is not missed; if
        // adding fails, nothing has been changed yet.
        runCatching {
            audioManager.addOnCommunicationDeviceChangedListener(appContext.mainExecutor, listener)
        }.onFailure { return null }

        // The mode is switched before the device is set; an exception counts as false, like a
        // rejected setCommunicationDevice.
        val applied = runCatching {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.setCommunicationDevice(bluetoothDevice)
        }.getOrDefault(false)
        // If routing has already taken effect synchronously, the wait below finishes at once
        // without needing the callback.
        if (applied && audioManager.communicationDevice?.id == bluetoothDevice.id) {
            targetRouteObserved.set(true)
            targetRouteDeferred.complete(Unit)
        }
        // releaseCommunicationDevice removes the listener, clears the device and restores the
        // saved mode.
        if (!applied) {
            releaseCommunicationDevice(active, listener, originalMode)
            return null
        }

        // The wait lasts up to 3000 ms; on timeout withTimeoutOrNull gives null, and `== true`
        // turns that into false.
        val selected = try {
            withTimeoutOrNull(COMMUNICATION_DEVICE_TIMEOUT_MS) {
                targetRouteDeferred.await()
                true
            } == true
        } catch (e: CancellationException) {
            // On cancellation, routing is undone before the exception is rethrown, so a cancelled
            // caller does not leave the audio mode changed.
            releaseCommunicationDevice(active, listener, originalMode)
            throw e
        }

        if (!selected) {
            releaseCommunicationDevice(active, listener, originalMode)
            return null
        }

        // Source inputs of the SCO or BLE headset type are collected; one matching the
        // communication device's type is preferred, otherwise the first one is taken.
        val bluetoothInputs = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            .filter {
                (
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
                    ) &&
                    it.isSource
            }
        val inputDevice = bluetoothInputs.firstOrNull { it.type == bluetoothDevice.type }
            ?: bluetoothInputs.firstOrNull()

        val recordingDevice = inputDevice?.let(VoiceInputDeviceMapper::toRecordingInput)
        // A missing input or an unmappable one counts as failure, and routing is undone.
        if (recordingDevice == null) {
            releaseCommunicationDevice(active, listener, originalMode)
            return null
        }

        // Releasing this resource more than once is harmless, because releaseCommunicationDevice
        // checks `active` first.
        return VoiceInputResource(recordingDevice) {
            releaseCommunicationDevice(active, listener, originalMode)
        }
    }

    @Suppress("DEPRECATION")
    private suspend fun acquireLegacyBluetoothSco(onInterrupted: () -> Unit): VoiceInputResource? {
        val hasBluetoothInput = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            .any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
        // Both an SCO input and off-call SCO availability are required before anything is changed.
        if (!hasBluetoothInput || !audioManager.isBluetoothScoAvailableOffCall) return null

        val originalMode = audioManager.mode
        val active = AtomicBoolean(true)
        // If SCO is already on, the deferred completes immediately and startedSco becomes false,
        // so release leaves SCO and the mode alone.
        val scoReady = AtomicBoolean(audioManager.isBluetoothScoOn)
        val interruptionDelivered = AtomicBoolean(false)
        val scoReadyDeferred = CompletableDeferred<Unit>()
        if (scoReady.get()) scoReadyDeferred.complete(Unit)

        // CONNECTED completes the wait. DISCONNECTED reports an interruption once, and only after
        // SCO was ready, whether this code started SCO or found it already on. Every event is
        // ignored after release.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (!active.get() || intent?.action != AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED) return
                // -1 matches no state, so an intent without the extra is ignored.
                when (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
                    AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                        scoReady.set(true)
                        scoReadyDeferred.complete(Unit)
                    }
                    AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                        if (scoReady.get() && interruptionDelivered.compareAndSet(false, true)) {
                            onInterrupted()
                        }
                    }
                }
            }
        }
        val filter = IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        val receiverRegistered = runCatching {
            // Below TIRAMISU registration goes through registerScoReceiver; from TIRAMISU on the
            // receiver is registered not exported.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                registerScoReceiver(appContext, receiver, filter)
            } else {
                // Not-exported registration routed through the receiver crash optimizer.
                if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    ReceiverRegisterCrashOptimizer.doHWReceiverFix()
                }
                try {
                    if (ReceiverRegisterCrashOptimizer.doRegisterHandler()) {
                        ReceiverRegisterLancet.initHandler()
                        PermissionChecker.registerWithHandler(
                            appContext,
                            receiver,
                            filter,
                            null,
                            ReceiverRegisterLancet.sReceiverHandler,
                            Context.RECEIVER_NOT_EXPORTED,
                        )
                    } else {
                        appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                    }
                } catch (e: Exception) {
                    // Without the optimizer's fallback, the exception reaches runCatching and
                    // registration counts as failed.
                    if (!ReceiverRegisterCrashOptimizer.fixedOpen()) throw e
                    ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED)
                }
            }
        }.isSuccess
        // Returning here leaves the audio mode and SCO untouched.
        if (!receiverRegistered) return null

        // Decided once, this controls whether release stops SCO and restores the mode.
        val startedSco = !scoReady.get()
        if (startedSco) {
            val started = runCatching {
                // The mode is set before SCO is started; if either call throws, release restores
                // the mode and stops SCO.
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                audioManager.startBluetoothSco()
            }.isSuccess
            if (!started) {
                releaseLegacyBluetoothSco(active, receiver, originalMode, startedSco)
                return null
            }
        }

        // Same 3000 ms wait and cancellation cleanup as the communication-device path.
        val ready = try {
            withTimeoutOrNull(SCO_CONNECT_TIMEOUT_MS) {
                scoReadyDeferred.await()
                true
            } == true
        } catch (e: CancellationException) {
            releaseLegacyBluetoothSco(active, receiver, originalMode, startedSco)
            throw e
        }
        if (!ready) {
            releaseLegacyBluetoothSco(active, receiver, originalMode, startedSco)
            return null
        }

        // SCO is marked on only when this code started it, and a failure here is ignored.
        if (startedSco) runCatching { audioManager.isBluetoothScoOn = true }

        // The sequence stops mapping at the first input the mapper types as BLUETOOTH.
        val inputDevice = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            .asSequence()
            .mapNotNull(VoiceInputDeviceMapper::toRecordingInput)
            .firstOrNull { it.type == VoiceRecordingInputType.BLUETOOTH }
        if (inputDevice == null) {
            releaseLegacyBluetoothSco(active, receiver, originalMode, startedSco)
            return null
        }

        return VoiceInputResource(inputDevice) {
            releaseLegacyBluetoothSco(active, receiver, originalMode, startedSco)
        }
    }

    @Suppress("DEPRECATION")
    private fun releaseLegacyBluetoothSco(
        active: AtomicBoolean,
        receiver: BroadcastReceiver,
        originalMode: Int,
        startedSco: Boolean,
    ) {
        // Only the first release does any work; later calls return here.
        if (!active.compareAndSet(true, false)) return
        // Unregister errors are swallowed, so release goes on to restore SCO state.
        runCatching {
            ReceiverRegisterLancet.loge(receiver, false)
            appContext.unregisterReceiver(receiver)
        }
        // SCO state and mode are undone only when this acquisition started SCO itself.
        if (startedSco) {
            runCatching { audioManager.isBluetoothScoOn = false }
            runCatching { audioManager.stopBluetoothSco() }
            restoreAudioMode(originalMode)
        }
    }

    // Registration without explicit flags, routed through the receiver crash optimizer.
    private fun registerScoReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? {
        if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
            ReceiverRegisterCrashOptimizer.doHWReceiverFix()
        }
        return try {
            // With no dedicated register handler and a non-async filter, the receiver goes through
            // the proxy handler when the handler says the filter needs hooking, and is registered
            // directly otherwise. In every other case it goes through the shared receiver handler.
            if (!ReceiverRegisterCrashOptimizer.doRegisterHandler() && !ReceiverRegisterCrashOptimizer.isAsync(filter)) {
                if (ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler() != null &&
                    ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler().needHookFilter(filter)
                ) {
                    ReceiverRegisterLancet.initProxyHandler()
                    PermissionChecker.registerWithHandler(
                        context,
                        receiver,
                        filter,
                        null,
                        ReceiverRegisterLancet.sProxyHandler,
                        Context.RECEIVER_EXPORTED,
                    )
                } else {
                    PermissionChecker.registerDirect(context, receiver, filter)
                }
            } else {
                ReceiverRegisterLancet.initHandler()
                PermissionChecker.registerWithHandler(
                    context,
                    receiver,
                    filter,
                    null,
                    ReceiverRegisterLancet.sReceiverHandler,
                    Context.RECEIVER_EXPORTED,
                )
            }
        } catch (e: Exception) {
            // If the optimizer's fallback is open, a failed registration is retried through it;
            // otherwise the exception propagates.
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) throw e
            ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter)
        }
    }

    /**
     * The request is transient exclusive focus for assistant speech, with delayed gain refused and
     * pausing when ducked.
     */
    override fun createSession(onFocusLost: () -> Unit): AudioFocusLease? {
        // This flag is shared by the focus listener and the lease.
        val requestAlive = AtomicBoolean(true)
        val listener = AudioFocusLossListener(
            active = requestAlive,
            onFocusLost = onFocusLost,
        )
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            .setAcceptsDelayedFocusGain(false)
            .setWillPauseWhenDucked(true)
            .setOnAudioFocusChangeListener(listener, mainHandler)
            .build()
        // A thrown request is read as REQUEST_FAILED, and any result other than GRANTED gives
        // null.
        val granted = runCatching { audioManager.requestAudioFocus(request) }
            .getOrDefault(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        if (granted != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // The flag the listener holds is cleared before returning null for a refused request.
            requestAlive.set(false)
            return null
        }
        // The lease keeps the same alive flag, the request and this audio system.
        return AudioFocusLease(
            active = requestAlive,
            audioSystem = this,
            focusRequest = request,
        )
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun releaseCommunicationDevice(
        active: AtomicBoolean,
        listener: AudioManager.OnCommunicationDeviceChangedListener,
        originalMode: Int,
    ) {
        // Only the first release does any work, so this is safe to reach from both failure paths
        // and the resource lambda.
        if (!active.compareAndSet(true, false)) return
        runCatching { audioManager.removeOnCommunicationDeviceChangedListener(listener) }
        // The device is cleared before the mode is restored, and each step's failure is ignored.
        runCatching { audioManager.clearCommunicationDevice() }
        restoreAudioMode(originalMode)
    }

    private fun restoreAudioMode(originalMode: Int) {
        // The mode is restored only while it is still IN_COMMUNICATION. For example, with NORMAL
        // saved it goes back to NORMAL, but a mode changed by someone else meanwhile is left as
        // is.
        if (audioManager.mode == AudioManager.MODE_IN_COMMUNICATION) {
            runCatching { audioManager.mode = originalMode }
        }
    }

    private companion object {
        /**
         * Both the communication-device wait and the SCO connect wait allow 3000 ms.
         */
        const val COMMUNICATION_DEVICE_TIMEOUT_MS = 3000L
        const val SCO_CONNECT_TIMEOUT_MS = 3000L
    }
}
