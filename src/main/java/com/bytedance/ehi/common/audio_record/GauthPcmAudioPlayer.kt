/*
 * Plays streamed 16-bit mono PCM at 24 kHz through one streaming AudioTrack, keeping subtitle and
 * lip-sync callbacks in step with the audio actually heard. Producers call play, which queues
 * chunks in pendingPcmQueue and their lip-sync entries in lipSyncQueue, and starts playback once
 * more than 20 chunks or a final chunk have arrived. startPlayback takes audio focus and submits a
 * CardTypeResolver task that writes chunks, flushes the track on a sequence switch and dispatches
 * lip-sync events. init must run first, since play and startPlayback refuse to act without an
 * initialized track. State lives in fields shared by callers, the focus listener and the playback
 * task: the lipSyncQueue monitor guards the lip-sync list and seqIdStartTimes, and the object
 * monitor guards track writes and flushes.
 */
package com.bytedance.ehi.common.audio_record

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.PlaybackParams
import app.audio.AudioLogger
import app.audio.ExecutorHolder
import com.bytedance.ehi.common.audio_record.core.GLipSyncData
import com.bytedance.ehi.common.audio_record.core.GPlayerData
import com.bytedance.ehi.common.audio_record.core.GauthAudioSource
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import monitor.ErrorReporter

/**
 * A singleton, so every caller shares one track, one queue and one set of callbacks.
 */
object GauthPcmAudioPlayer {

    /**
     * Wraps a lambda as the platform focus listener so init can build its handler inline; the same
     * instance is passed to the request and abandon calls.
     */
    internal class AudioFocusListener(private val onFocus: (Int) -> Unit) : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) = onFocus(focusChange)
    }

    @Volatile private var isMeetConditions: (() -> Boolean)? = null

    /**
     * Only a first call, or one made after the track failed or was released, builds the focus
     * listener and the track; a call on a live track just swaps the condition lambda and clears
     * releasing, and the earlier speed stays even if playerSpeed differs.
     */
    fun init(context: Context, isMeetConditions: () -> Boolean, playerSpeed: Float = 1.0f) {
        AudioLogger.logInfo("[GauthPcmAudioPlayer] init playerSpeed=$playerSpeed")
        this.isMeetConditions = isMeetConditions
        releasing = false
        if (audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
            AudioLogger.logInfo("[GauthPcmAudioPlayer] Player already initialized.")
            return
        }
        val sysService = context.applicationContext.getSystemService(Context.AUDIO_SERVICE)
        // A failed cast leaves audioManager null; focus requests then yield null, which
        // startPlayback treats as not granted.
        audioManager = sysService as? AudioManager

        audioFocusListener = AudioFocusListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    AudioLogger.logInfo("[GauthPcmAudioPlayer] Audio focus GAIN.")
                    audioTrack?.setVolume(1.0f)
                    // Resumes a queue left over from a pause; startPlayback runs before
                    // hasAudioFocus is set, so while it is still false startPlayback requests
                    // focus itself.
                    if (!isPlaying.get() && pendingPcmQueue.isNotEmpty()) startPlayback()
                    hasAudioFocus = true
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    AudioLogger.logInfo("[GauthPcmAudioPlayer] Audio focus LOSS.")
                    // Permanent loss also gives focus up, so the next startPlayback has to request
                    // it again.
                    focusLost = true
                    internalPause()
                    audioManager?.abandonAudioFocus(audioFocusListener)
                    hasAudioFocus = false
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    AudioLogger.logInfo("[GauthPcmAudioPlayer] Audio focus LOSS_TRANSIENT.")
                    if (isPlaying.get()) internalPause()
                    hasAudioFocus = false
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    AudioLogger.logInfo("[GauthPcmAudioPlayer] Audio focus LOSS_TRANSIENT_CAN_DUCK.")
                    // Ducking only lowers the volume; playback goes on and GAIN restores 1.0.
                    audioTrack?.setVolume(0.3f)
                }
            }
        }

        configPlayerSpeedParams(playerSpeed)
        // configPlayerSpeedParams can leave the track null or released; releasing = true lets
        // internalStop get past its guard even though playback never started.
        if (audioTrack == null || audioTrack?.state != AudioTrack.STATE_INITIALIZED) {
            AudioLogger.logError("[GauthPcmAudioPlayer] AudioTrack failed to initialize.")
            releasing = true
            AudioLogger.logInfo("[GauthPcmAudioPlayer] audio release.")
            internalStop()
        }
        queueBufferCount = 0
    }

    /**
     * reset runs before the guard, so even a refused stop discards pending audio and lip-sync
     * data. The rest runs only once playback has started or while releasing: onCompletion fires at
     * most once, isPlaying false ends the task's loops, the future is cancelled without
     * interruption, and focus is given back.
     */
    fun internalStop() {
        AudioLogger.logInfo("[GauthPcmAudioPlayer] internalStop called with isRelease=$releasing")
        reset()
        if (!playbackStarted.get() && !releasing) {
            AudioLogger.logInfo("[GauthPcmAudioPlayer] internalStop is not can stop")
            return
        }
        playbackStarted.set(false)
        completionCallback()
        isPlaying.set(false)
        playbackThread?.cancel(false)
        playbackThread = null
        audioManager?.abandonAudioFocus(audioFocusListener)
        hasAudioFocus = false
        ExecutorHolder.submit(PcmStopRunnable(this))
    }

    /** 统一播放入口 */
    fun play(source: GauthAudioSource, startPlaybackImmediately: Boolean) {
        AudioLogger.logInfo("[GauthPcmAudioPlayer] play called with source: $source")
        // Callers must pass a PcmStream; any other source makes this cast throw
        // ClassCastException.
        val playerData = (source as GauthAudioSource.PcmStream).playerData
        AudioLogger.logInfo("[GauthPcmAudioPlayer] playDecodedData isLastAudioEnd:${playerData.isEnd} seqId=${playerData.seqId} startPlaybackImmediately=$startPlaybackImmediately")
        if (audioTrack?.state != AudioTrack.STATE_INITIALIZED) {
            AudioLogger.logWarn("Player not initialized or in a bad state. Cannot play.")
            return
        }

        val incomingSeqId = playerData.seqId
        // activeSeqId is -1 before the first chunk and after reset, so the first sequence never
        // triggers a drop. On a switch, queued chunks and lip-sync entries of other seqIds are
        // discarded, kept chunks stay in order, and pendingSeqId asks the playback task to flush
        // what the track already holds.
        if (activeSeqId != -1L && incomingSeqId != activeSeqId) {
            AudioLogger.logInfo("[GauthPcmAudioPlayer] seqId switched: $activeSeqId -> $incomingSeqId, drop stale data")
            val kept = mutableListOf<GPlayerData>()
            var item = pendingPcmQueue.poll()
            while (item != null) {
                if (item.seqId == incomingSeqId) kept.add(item)
                else AudioLogger.logInfo("[GauthPcmAudioPlayer] drop queued PCM of old seqId=${item.seqId}")
                item = pendingPcmQueue.poll()
            }
            kept.forEach { pendingPcmQueue.offer(it) }

            synchronized(lipSyncQueue) {
                lipSyncQueue.removeAll { it.first != incomingSeqId }
                val toRemove = seqIdStartTimes.keys.filterNot { it == incomingSeqId }
                toRemove.forEach { seqIdStartTimes.remove(it) }
            }
            pendingSeqId = incomingSeqId
            // Cleared so the new sequence's first lip-sync value is sent even if it equals the old
            // sequence's last one.
            lastLipSyncData = null
        }
        activeSeqId = incomingSeqId

        pendingPcmQueue.offer(playerData)

        playerData.lipSyncDataList?.let { list ->
            synchronized(lipSyncQueue) {
                list.forEach { lipSyncQueue.add(playerData.seqId to it) }
            }
        }

        AudioLogger.logInfo("[GauthPcmAudioPlayer] Audio data enqueued. Queue size: ${pendingPcmQueue.size}")
        // Counts chunks since init or the last reset, not per sequence.
        queueBufferCount++
        AudioLogger.logInfo("[GauthPcmAudioPlayer] playDecodedData queueBufferCount:${queueBufferCount}")

        // Example: with startPlaybackImmediately true, chunks 1 to 20 only queue and the 21st
        // starts playback, unless an isEnd chunk comes first; with it false nothing here starts
        // playback.
        if (startPlaybackImmediately && (queueBufferCount > 20 || playerData.isEnd == true)) {
            startPlayback()
        }
    }

    /**
     * Replaces the track with one sized for speed x, holding pitch at 1.0 so only tempo changes.
     * Example: if getMinBufferSize returns 3840 bytes, speed 1.3 gets 9600 and speed 2.0 gets
     * 15360.
     */
    internal fun configPlayerSpeedParams(x: Float) {
        playerSpeed = x
        val minBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AUDIO_FORMAT)
        AudioLogger.logInfo("[GauthPcmAudioPlayer] setPlayerSpeed: minBufferSize= $minBufferSize, speed= $x")
        // On ERROR_BAD_VALUE no track is created, leaving the previous one, or null, in place.
        if (minBufferSize == AudioTrack.ERROR_BAD_VALUE) {
            AudioLogger.logError("[GauthPcmAudioPlayer] Invalid AudioTrack parameter.")
            return
        }
        val adjustedBufferSize = when {
            x >= 2.0f -> minBufferSize * 4
            x >= 1.5f -> minBufferSize * 3
            x >= 1.2f -> (minBufferSize * 2.5).toInt()
            else -> minBufferSize * 2
        }
        AudioLogger.logInfo("[GauthPcmAudioPlayer] setPlayerSpeed: minBufferSize= $minBufferSize, speed= $x, adjustedBufferSize=$adjustedBufferSize")
        try {
            audioTrack?.release()
            audioTrack = AudioTrack(STREAM_TYPE, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, adjustedBufferSize, AudioTrack.MODE_STREAM)
            val params = PlaybackParams().apply {
                setSpeed(x)
                setPitch(1.0f)
            }
            audioTrack?.playbackParams = params
        } catch (e: IllegalArgumentException) {
            ErrorReporter.report(
                Throwable("configPlayerSpeedParams IllegalArgumentException")
            )
            AudioLogger.logWarn("[GauthPcmAudioPlayer] configPlayerSpeedParams IllegalArgumentException: ${e.message}")
            // Retries at the same speed with minBufferSize times ceil(x); x = 1.3 gives twice the
            // minimum.
            initFallbackTrack(x, minBufferSize * ceil(x).toInt())
        } catch (e: Exception) {
            ErrorReporter.report(
                Throwable("configPlayerSpeedParams exception")
            )
            AudioLogger.logWarn("[GauthPcmAudioPlayer] configPlayerSpeedParams exception: ${e.message}")
            // Any other failure falls back to normal speed and the minimum buffer.
            initFallbackTrack(1.0f, minBufferSize)
        }
    }

    /**
     * A failure here is only logged; the old track is already released, so a released or partly
     * configured track may remain and callers learn of it through its state.
     */
    private fun initFallbackTrack(speed: Float, bufferSize: Int) {
        try {
            audioTrack?.release()
            audioTrack = AudioTrack(STREAM_TYPE, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize, AudioTrack.MODE_STREAM)
            val fallbackParams = PlaybackParams().apply {
                setSpeed(speed)
                setPitch(1.0f)
            }
            audioTrack?.playbackParams = fallbackParams
            AudioLogger.logInfo("[GauthPcmAudioPlayer] Fallback to speed: $speed, bufferSize:${bufferSize}")
        } catch (e: Exception) {
            AudioLogger.logError("[GauthPcmAudioPlayer] Fallback also failed: ${e.message}")
        }
    }

    /**
     * Called by the playback task before each poll. Example: if 48000 frames have played when a
     * switch is seen, the offset becomes 48000 and the new sequence's lip-sync clock starts at
     * 2000 ms.
     */
    fun handlePendingSeqIdInterrupt() {
        val newSeqId = pendingSeqId
        if (newSeqId == -1L) return

        // Shares the object monitor with doPlayAudio's write, so a flush never interleaves with a
        // write.
        synchronized(this) {
            try {
                if (audioTrack != null) {
                    val currentFrames = audioTrack?.playbackHeadPosition ?: 0
                    // The head position is folded into the running offset before the flush, so
                    // later times keep counting from the start of playback.
                    totalFramesPlayedOffset += currentFrames.toLong()
                    // AudioTrack.flush has no effect on a playing track, so it is paused first and
                    // restarted afterwards.
                    if (audioTrack?.playState == AudioTrack.PLAYSTATE_PLAYING) audioTrack?.pause()
                    audioTrack?.flush()
                    audioTrack?.play()
                    AudioLogger.logInfo("[GauthPcmAudioPlayer] seqId interrupt: flush done, totalFramesPlayedOffset=$totalFramesPlayedOffset, newSeqId=$newSeqId")
                }
            } catch (e: Exception) {
                AudioLogger.logError("[GauthPcmAudioPlayer] handlePendingSeqIdInterrupt error: ${e.message}")
            }
        }

        val startMs = totalFramesPlayedOffset * 1000 / SAMPLE_RATE
        synchronized(lipSyncQueue) {
            seqIdStartTimes[newSeqId] = startMs
        }
        pendingSeqId = -1L
    }

    /**
     * Converts frames heard into milliseconds and fires each lip-sync entry of currentSeqId whose
     * window contains the time since that sequence began. Example: offset 0 and head 36000 frames
     * give 1500 ms; with the sequence started at 1000 ms, elapsed is 500, so an entry with start
     * 0.4 and end 0.6, treated as seconds, fires.
     */
    fun dispatchLipSync() {
        val frames = audioTrack?.playbackHeadPosition ?: 0
        val actualPlayedMs = (totalFramesPlayedOffset + frames) * 1000 / SAMPLE_RATE
        val currentSeqId = this.currentSeqId

        synchronized(lipSyncQueue) {
            // A sequence not started through a flush gets its start time here, on the first
            // dispatch after its chunk was written.
            if (currentSeqId != -1L && !seqIdStartTimes.containsKey(currentSeqId))
                seqIdStartTimes[currentSeqId] = actualPlayedMs

            val iterator = lipSyncQueue.iterator()
            while (iterator.hasNext()) {
                val (seqId, data) = iterator.next()
                // Entries of other sequences stay queued; play and reset remove them.
                if (seqId != currentSeqId) continue
                val startMs = seqIdStartTimes[seqId] ?: continue
                val elapsed = actualPlayedMs - startMs
                val start = (data.start * 1000).toLong()
                val end = (data.end * 1000).toLong()
                if (elapsed in start..end) {
                    // Each entry fires at most once, and one whose value equals the last sent
                    // value is marked dispatched but not sent.
                    if (!data.isDispatched) {
                        data.isDispatched = true
                        if (data.value != lastLipSyncData?.value) {
                            lastLipSyncData = data
                            onLipSync?.invoke(data)
                        } else {
                            AudioLogger.logInfo("[GauthPcmAudioPlayer] Skip duplicate lipSyncData value: ${data.value}")
                        }
                    }
                } else if (elapsed > end) {
                    // Entries past their window are dropped, including one whose whole window fell
                    // between two calls and so never fired.
                    iterator.remove()
                }
            }
        }
    }

    /**
     * The write blocks until the track takes all bytes, which paces the playback task; chunks are
     * written only while isPlaying is true, and currentSeqId then marks the audible sequence for
     * lip sync. onPlaybackEnd fires for every isEnd chunk, written or not.
     */
    fun doPlayAudio(playerData: GPlayerData) {
        AudioLogger.logInfo("[GauthPcmAudioPlayer] handlePlayerAudio, data size: ${playerData.data.size}, subtitleSize: ${playerData.subtitleSize}, seqId: ${playerData.seqId}")
        synchronized(this) {
            if (isPlaying.get()) {
                audioTrack?.write(playerData.data, 0, playerData.data.size)
                currentSeqId = playerData.seqId
                onSubtitle?.invoke(playerData.subtitleSize, playerData.ttsSubtitle)
            }
        }
        if (playerData.isEnd == true) {
            AudioLogger.logInfo("[GauthPcmAudioPlayer] Playback isEnd true size=${pendingPcmQueue.size}")
            onPlaybackEnd?.invoke(true)
        }
    }

    /**
     * Fires onCompletion at most once per start: startPlayback arms both flags, the playback task
     * clears isInvokeStart once the track plays, and the first pause or stop after that fires and
     * disarms. A stop before the task started the track fires nothing.
     */
    private fun completionCallback() {
        AudioLogger.logInfo("[GauthPcmAudioPlayer] completionCallback isInvokeStart=$isInvokeStart isCanInvokeEnd=$isCanInvokeEnd")
        if (!isInvokeStart && isCanInvokeEnd) {
            isCanInvokeEnd = false
            isInvokeStart = true
            onCompletion?.invoke()
        }
    }

    /**
     * The compare-and-set makes a repeated pause a no-op; the queue and playbackStarted are kept,
     * so startPlayback can resume and internalStop still runs fully.
     */
    fun internalPause() {
        val message = if (isPlaying.compareAndSet(true, false)) {
            completionCallback()
            "[GauthPcmAudioPlayer] Pausing playback."
        } else "[GauthPcmAudioPlayer] Player is not running."
        AudioLogger.logInfo(message)
    }

    /**
     * Needs an initialized track and granted focus, and a refusal leaves the queue untouched; the
     * compare-and-set keeps a single playback task running.
     */
    internal fun startPlayback() {
        if (audioTrack?.state != AudioTrack.STATE_INITIALIZED) {
            AudioLogger.logWarn("[GauthPcmAudioPlayer] Cannot start: Player not initialized.")
            return
        }
        focusLost = false
        if (!hasAudioFocus) {
            AudioLogger.logInfo("[GauthPcmAudioPlayer] request Audio hasFocus")
            val result  = audioManager?.requestAudioFocus(audioFocusListener, STREAM_TYPE, AudioManager.AUDIOFOCUS_GAIN)
            if (result  != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                AudioLogger.logWarn("[GauthPcmAudioPlayer] Audio focus not granted.")
                return
            }
            hasAudioFocus = true
        }
        if (!isPlaying.compareAndSet(false, true)) {
            AudioLogger.logInfo("[GauthPcmAudioPlayer] Player is already running.")
            return
        }
        AudioLogger.logInfo("[GauthPcmAudioPlayer] startPlaybackThread.")
        isInvokeStart = true
        isCanInvokeEnd = true
        playbackStarted.set(true)
        playbackThread?.cancel(false)
        // Blocks the calling thread for 30 ms between cancelling the old future and submitting the
        // new task; an interrupt ends the wait and keeps the thread's interrupt flag set.
        try { Thread.sleep(30) } catch (e: InterruptedException) { Thread.currentThread().interrupt() }
        playbackThread = ExecutorHolder.submit(CardTypeResolver())
    }

    /**
     * onPlaybackStarted, onSubtitle, onLipSync and onPlaybackEnd are invoked from methods the
     * playback task runs; onCompletion from whichever thread pauses or stops.
     */
    fun setOnPlaybackEnd(callback: (Boolean) -> Unit) { onPlaybackEnd = callback }
    fun setOnCompletion(callback: () -> Unit) { onCompletion = callback }
    fun setOnPlaybackStarted(callback: () -> Unit) {onPlaybackStarted = callback }
    fun setOnSubtitle(callback: (Long, String) -> Unit) { onSubtitle = callback }
    fun setOnLipSyncDataAvailable(callback: (GLipSyncData) -> Unit) { onLipSync = callback }

    /**
     * One mono 16-bit frame is 2 bytes, so a second of audio is 24000 frames or 48000 bytes, and
     * frame counts divide by this to give time.
     */
    private const val SAMPLE_RATE = 24000
    private const val STREAM_TYPE = AudioManager.STREAM_MUSIC
    private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_OUT_MONO
    private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

    private var queueBufferCount = 0
    private var playerSpeed: Float = 1.0f
    internal var audioFocusListener: AudioFocusListener? = null
    /**
     * Lets startPlayback request focus only when not held; the focus listener and internalStop
     * clear it.
     */
    private var hasAudioFocus = false
    internal var audioManager: AudioManager? = null

    /**
     * When true, internalStop runs its full stop even if playback never started; init clears it
     * and sets it only when the track failed.
     */
    @Volatile var releasing = false

    /**
     * Set on permanent focus loss and cleared by startPlayback.
     */
    @Volatile internal var focusLost = false

    /**
     * Future of the playback task; cancel(false) does not interrupt it, so a running task ends
     * only when it sees isPlaying false.
     */
    private var playbackThread: Future<*>? = null

    internal var audioTrack: AudioTrack? = null

    @Volatile private var onPlaybackEnd: ((Boolean) -> Unit)? = null

    @Volatile private var onPlaybackStarted: (() -> Unit)? = null

    @Volatile private var onCompletion: (() -> Unit)? = null

    @Volatile private var onSubtitle: ((Long, String) -> Unit)? = null

    @Volatile private var onLipSync: ((GLipSyncData) -> Unit)? = null

    /**
     * Last lip-sync entry sent, used only to skip consecutive equal values.
     */
    @Volatile private var lastLipSyncData: GLipSyncData? = null

    /**
     * Filled by play and drained by the playback task; the blocking queue needs no extra lock.
     */
    internal val pendingPcmQueue = LinkedBlockingQueue<GPlayerData>()

    /**
     * Pairs of seqId and entry; this list's monitor also guards seqIdStartTimes.
     */
    private val lipSyncQueue = mutableListOf<Pair<Long, GLipSyncData>>()

    /**
     * Milliseconds on the whole-playback timeline at which each sequence began.
     */
    private val seqIdStartTimes = mutableMapOf<Long, Long>()

    /**
     * Frames played before the latest flush; added to the head position to give total played time.
     */
    @Volatile internal var totalFramesPlayedOffset: Long = 0L

    /**
     * Stays true through pauses until internalStop, unlike isPlaying, which a pause clears and
     * which keeps the playback loops alive.
     */
    private val playbackStarted = AtomicBoolean(false)

    private val isPlaying = AtomicBoolean(false)

    @Volatile private var isInvokeStart: Boolean = true

    @Volatile private var isCanInvokeEnd: Boolean = true

    /**
     * currentSeqId is the sequence last written to the track, activeSeqId the one last queued, and
     * pendingSeqId one awaiting a flush; -1 means none.
     */
    @Volatile var currentSeqId: Long = -1L

    @Volatile private var activeSeqId: Long = -1L

    @Volatile private var pendingSeqId: Long = -1L

    /**
     * Clears queues, sequence ids and the frame offset but leaves the track, focus and playing
     * flags alone, so it drops pending data without stopping playback by itself.
     */
    fun reset() {
        queueBufferCount = 0
        totalFramesPlayedOffset = 0L
        currentSeqId = -1L
        activeSeqId = -1L
        pendingSeqId = -1L
        lastLipSyncData = null
        pendingPcmQueue.clear()
        synchronized(lipSyncQueue) {
            lipSyncQueue.clear()
            seqIdStartTimes.clear()
        }
    }

    /**
     * The playback task: plays the track and writes the queued PCM to it until playback is paused
     * or stopped. After the last chunk it waits for the track to play out, then stops, which
     * reports completion.
     */
    private class CardTypeResolver : Runnable {
        override fun run() {
            try {
                // A null track or a refused play ends the task before onPlaybackStarted, leaving
                // isInvokeStart true so no completion is reported later.
                audioTrack?.play() ?: return
            } catch (e: IllegalStateException) {
                AudioLogger.logError("[GauthPcmAudioPlayer] play failed: ${e.message}")
                return
            }
            // The start is told now; from here a stop reports the completion.
            isInvokeStart = false
            onPlaybackStarted?.invoke()
            var ended = false
            // Each pass waits at most 20 ms for a chunk, so lip-sync dispatch and flushes keep
            // running while the queue is empty; ended needs an isEnd chunk and an empty queue, so
            // chunks queued behind it still play.
            while (isPlaying.get() && !ended) {
                handlePendingSeqIdInterrupt()
                val playerData = pendingPcmQueue.poll(20, TimeUnit.MILLISECONDS)
                if (playerData != null) {
                    doPlayAudio(playerData)
                    ended = playerData.isEnd && pendingPcmQueue.isEmpty()
                }
                dispatchLipSync()
            }
            // A pause or stop ended the loop, so there is no drain and no stop here.
            if (!ended) return
            // The last write only queued its samples: wait while the head still moves.
            var lastPosition = -1
            while (isPlaying.get()) {
                val position = audioTrack?.playbackHeadPosition ?: break
                // Two reads 50 ms apart with the same head position mean the track has played
                // everything; a null track or an interrupt also ends the wait.
                if (position == lastPosition) break
                lastPosition = position
                dispatchLipSync()
                try {
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    break
                }
            }
            // Skipped if a pause or stop already cleared isPlaying, so the stop and its completion
            // are not repeated.
            if (isPlaying.get()) internalStop()
        }
    }
}
