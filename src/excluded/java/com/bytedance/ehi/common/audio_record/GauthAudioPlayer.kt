/*
 * Streams 24 kHz mono 16-bit PCM chunks to one shared AudioTrack, keeping all playback state in a
 * single process-wide object. Callers run init to build the track and focus listener, then feed
 * chunks through playDecodedData, which queues them and may start playback once enough are
 * buffered. startPlayback gets audio focus and then submits a PlaybackTask to a shared executor.
 * Focus changes pause, resume or duck playback, and internalStop clears the queue, gives up focus
 * and submits a ReleaseTask.
 */
package com.bytedance.ehi.common.audio_record

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.PlaybackParams
import com.bytedance.ehi.common.audio_record.core.GPlayerData
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import support.ExecutorHolder
import logging.Logger

object GauthAudioPlayer {

  var track: AudioTrack? = null
  var audioManager: AudioManager? = null
  var focusListener: AudioFocusListener? = null
  /**
   * Chunks waiting to be played; internalStop clears it, and the focus GAIN branch restarts
   * playback only while it is non-empty.
   */
  val audioQueue = LinkedBlockingQueue<GPlayerData>()
  /**
   * Set by startPlayback and cleared only by internalStop, so unlike isPlaying it survives
   * pausePlayback and lets a later internalStop still run its teardown.
   */
  val isPlaybackStarted = AtomicBoolean(false)

  val isPlaying = AtomicBoolean(false)
  var playbackFuture: Future<*>? = null
  var hasAudioFocus = false

  @Volatile
  var released: Boolean = false

  @Volatile
  var focusLost: Boolean = false

  @Volatile
  var playEndCallback: ((isEnd: Boolean) -> Unit)? = null

  @Volatile
  var subtitleCallback: ((subtitleSize: Long, text: String) -> Unit)? = null

  @Volatile
  var onStartCallback: (() -> Unit)? = null

  @Volatile
  var onCompletionCallback: (() -> Unit)? = null

  @Volatile
  var conditionChecker: (() -> Boolean)? = null

  /**
   * Counts chunks offered since the last init or internalStop; playDecodedData uses it to wait for
   * more than 20 buffered chunks before starting.
   */
  var queueBufferCount = 0

  @Volatile
  var isInvokeStart: Boolean = true

  @Volatile
  var canInvokeEnd: Boolean = true

  var playbackSpeed: Float = 1.0f // Default playback speed

  class AudioFocusListener(private val onFocus: (Int) -> Unit) :
    AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) = onFocus(focusChange)
  }

  fun init(
    context: Context,
    isMeetConditions: () -> Boolean,
    speed: Float,
  ) {
    // The checker and the released flag are refreshed even when an initialized track is reused and
    // the method returns early.
    conditionChecker = isMeetConditions
    released = false
    if (track?.state == AudioTrack.STATE_INITIALIZED) {
      Logger.d("[GauthAudioPlayer] Player already initialized.")
      return
    }

    audioManager =
      context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    setupAudioFocusListener()

    setPlayerSpeed(speed)
    // setPlayerSpeed returns without building a track when the buffer size is rejected, so this
    // check also covers that case; released is set first so internalStop gets past its guard.
    if (track?.state != AudioTrack.STATE_INITIALIZED) {
      Logger.w("[GauthAudioPlayer] AudioTrack failed to initialize.")
      released = true
      Logger.d("[GauthAudioPlayer] audio release.")
      internalStop()
    }
    queueBufferCount = 0
  }

  private fun setupAudioFocusListener() {
    focusListener = AudioFocusListener { focusChange ->
      when (focusChange) {
        AudioManager.AUDIOFOCUS_GAIN -> {
          Logger.d("[GauthAudioPlayer] Audio focus GAIN.")
          track?.setVolume(1.0f)
          if (!isPlaying.get() && !audioQueue.isEmpty()) {
            startPlayback()
          }
          hasAudioFocus = true
        }

        AudioManager.AUDIOFOCUS_LOSS -> {
          Logger.d("[GauthAudioPlayer] Audio focus LOSS.")
          focusLost = true
          pausePlayback()
          // After a permanent loss, focus is given up, so the next startPlayback has to request it
          // again.
          audioManager?.abandonAudioFocus(focusListener)
          hasAudioFocus = false
        }

        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
          Logger.d("[GauthAudioPlayer] Audio focus LOSS_TRANSIENT.")
          if (isPlaying.get()) {
            pausePlayback()
          }
          hasAudioFocus = false
        }

        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
          Logger.d("[GauthAudioPlayer] Audio focus LOSS_TRANSIENT_CAN_DUCK.")
          // Volume stays at 0.3 until a later GAIN sets it back to 1.0.
          track?.setVolume(0.3f) // Lower volume
        }
      }
    }
  }

  fun setPlayerSpeed(speed: Float) {
    playbackSpeed = speed
    // The buffer is scaled up by the rounded-up playback speed.
    val minBufferSize =
      AudioTrack.getMinBufferSize(
        /* sampleRateInHz = */ 24000,
        /* channelConfig = */ AudioFormat.CHANNEL_OUT_MONO,
        /* audioFormat = */ AudioFormat.ENCODING_PCM_16BIT
      ).let {
        // Example: speed 1.5 rounds up to 2, doubling the minimum buffer; speed 0.5 rounds up to 1
        // and keeps it.
        val pcmBufferSize = it * ceil(speed).toInt()
        Logger.d(
          "[GauthAudioPlayer] setPlayerSpeed: minBufferSize= $pcmBufferSize, speed= $speed"
        )
        pcmBufferSize
      }
    if (minBufferSize == AudioTrack.ERROR_BAD_VALUE) {
      Logger.w("[GauthAudioPlayer] Invalid AudioTrack parameter.")
      return
    }
    // Every speed change builds a new track, releasing the previous one first.
    track?.release()
    track =
      AudioTrack(
        AudioManager.STREAM_MUSIC,
        24000, // This sample rate should match your source data
        AudioFormat.CHANNEL_OUT_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
        minBufferSize,
        AudioTrack.MODE_STREAM
      )

    val params = PlaybackParams()
    params.setSpeed(speed)
    params.setPitch(1.0f)
    track?.setPlaybackParams(params)
  }

  fun handlePlayerAudio(playerData: GPlayerData) {
    Logger.d("[GauthAudioPlayer] handlePlayerAudio")
    // Locked on the object so a write and its subtitle callback stay paired; data arriving while
    // paused is not written.
    synchronized(this) {
      if (isPlaying.get()) {
        track?.write(playerData.data, 0, playerData.data.size)
        subtitleCallback?.invoke(playerData.subtitleSize, playerData.ttsSubtitle)
      }
    }

    // Check if playback is complete
    if (playerData.isEnd) {
      Logger.d("[GauthAudioPlayer] Playback isEnd true size=${audioQueue.size}")
      // The end callback fires even when the final chunk was not written because playback was
      // paused.
      playEndCallback?.invoke(true)
    }
  }

  fun startPlayback() {
    if (track?.state != AudioTrack.STATE_INITIALIZED) {
      Logger.e("[GauthAudioPlayer] Cannot start: Player not initialized.")
      return
    }

    focusLost = false
    // Focus is requested before the isPlaying swap, so a denied request leaves the player idle and
    // a later call can retry.
    if (!hasAudioFocus) {
      Logger.d("[GauthAudioPlayer] request Audio hasFocus")
      val requestResult =
        audioManager?.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
          AudioManager.AUDIOFOCUS_GAIN)
      if (requestResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        Logger.e("[GauthAudioPlayer] Audio focus not granted.")
        return
      }
      hasAudioFocus = true
    }
    if (!isPlaying.compareAndSet(false, true)) {
      Logger.d("[GauthAudioPlayer] Player is already running.")
      return
    }

    Logger.d("[GauthAudioPlayer] startPlaybackThread.")

    isInvokeStart = true
    canInvokeEnd = true
    isPlaybackStarted.set(true)
    // cancel(false) does not interrupt a task that is already running; it only stops one that has
    // not begun.
    playbackFuture?.cancel(false)
    playbackFuture =
      ExecutorHolder.executor.submit(PlaybackTask())
  }

  fun notifyCompletion() {
    Logger.d("[GauthAudioPlayer] completionCallback isInvokeStart=$isInvokeStart isCanInvokeEnd=$canInvokeEnd")
    if (!isInvokeStart && canInvokeEnd) {
      canInvokeEnd = false
      isInvokeStart = true
      onCompletionCallback?.invoke()
    }
  }

  fun pausePlayback() {
    // compareAndSet makes a second pause a no-op, so completion is reported only on the change
    // from playing to paused.
    if (isPlaying.compareAndSet(true, false)) {
      notifyCompletion()
      Logger.d("[GauthAudioPlayer] Pausing playback.")
    } else {
      Logger.d("[GauthAudioPlayer] Player is not running.")
    }
  }

  fun playDecodedData(
    playerData: GPlayerData,
    startPlaybackImmediately: Boolean,
  ) {
    Logger.d(
      "[GauthAudioPlayer] playDecodedData isLastAudioEnd:${playerData.isEnd} startPlaybackImmediately=$startPlaybackImmediately"
    )
    if (track?.state != AudioTrack.STATE_INITIALIZED) {
      Logger.e("Player not initialized or in a bad state. Cannot play.")
      return
    }

    audioQueue.offer(playerData)
    Logger.d("[GauthAudioPlayer] Audio data enqueued. Queue size: ${audioQueue.size}")
    queueBufferCount++
    Logger.d("[GauthAudioPlayer] playDecodedData queueBufferCount:$queueBufferCount")
    if (startPlaybackImmediately) {
      // Example: with immediate start, the 21st chunk or any end chunk calls startPlayback, which
      // ignores repeat calls while already playing.
      if (queueBufferCount > 20 || playerData.isEnd) {
        startPlayback()
      }
    }
  }

  fun internalStop() {
    Logger.d("[GauthAudioPlayer] internalStop called with isRelease=$released")
    queueBufferCount = 0
    audioQueue.clear()
    // The queue and counter are cleared even when teardown is skipped because nothing has started
    // and the player is not released.
    if (!isPlaybackStarted.get() && !released) {
      Logger.d("[GauthAudioPlayer] internalStop is not can stop")
      return
    }
    isPlaybackStarted.set(false)
    notifyCompletion()
    isPlaying.set(false)

    // Cancel the pending playback task
    playbackFuture?.cancel(false)
    playbackFuture = null
    // Abandon audio focus
    audioManager?.abandonAudioFocus(focusListener)
    hasAudioFocus = false

    ExecutorHolder.executor.submit(ReleaseTask(this))
  }
}
