/*
 * Runs music playback as a media browser service. A media session receives transport commands
 * (play, pause, next and media buttons) and drives the shared PlayManager, and PlayManager reports
 * each state change back through onStateChange. Every state change is posted to MusicStateManager,
 * may be logged as a stability event, and is turned by createNotification into a media
 * notification plus a session playback state. loadMediaData chooses a downloaded file or the
 * server URL, refreshes session metadata with cover art cached in BitmapProvider, and hands the
 * URL to PlayManager. onCreate must run first, since it builds the session, registers the noisy
 * receiver and installs the listeners, and onDestroy undoes each of these steps.
 */
package com.pribelor.business.music.service

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.KeyEvent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterLancet
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.music.MusicLogger
import com.pribelor.business.music.MusicPlayTracker
import com.pribelor.business.music.provider.BitmapLoadCallback
import com.pribelor.business.music.provider.BitmapProvider
import com.pribelor.business.music.provider.MusicDataProvider
import com.pribelor.business.music.provider.MusicFileCache
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackUtils
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.stringRes
import com.ss.android.service.music.MediaData
import com.ss.android.service.music.PlayState
import com.ss.commonbusiness.context.track.DevEventTracker

import config.BaseLocalConfig
import logging.AppLogger
import musicstate.MusicStateManager
import navigation.AppNavigator
import player.PlayManager
import player.PlayStateListener
import monitor.ErrorReporter as ExceptionReporter

import java.io.IOException

/**
 * The same instance serves as the audio focus listener given to AudioFocusHelper.request and as
 * PlayManager.listener, so focus changes and player state both arrive here.
 */
class MusicBackgroundService : MediaBrowserServiceCompat(), AudioManager.OnAudioFocusChangeListener, PlayStateListener {
    /**
     * Null until onCreate assigns it, which is why every later use goes through a safe call or a
     * local null check.
     */
    var mediaSession: MediaSessionCompat? = null
    val playManager = PlayManager
    /**
     * Holds the last URL or local path passed to PlayManager.load. onStateChange reads it again to
     * delete a local file whose playback ended in ERROR.
     */
    var playUrl = ""
    /**
     * Registered in onCreate for the becoming-noisy broadcast and unregistered in onDestroy. It
     * only pauses, and only while playing, so a broadcast that arrives while already paused does
     * nothing.
     */
    val noisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            MusicLogger.log("BackgroundAudioService", "mNoisyReceiver onReceive")
            if (playManager.isPlaying()) {
                playManager.pause()
            }
        }
    }
    /**
     * Receives commands from the session, the notification actions and media buttons. The play and
     * next paths act only when isUserStart is true and audio focus is granted, so a refused
     * request leaves playback as it was.
     */
    val mediaSessionCallback: MediaSessionCompat.Callback = object : MediaSessionCompat.Callback() {
        override fun onPause() {
            MusicLogger.log("BackgroundAudioService", "mMediaSessionCallback onPause")
            playManager.pause()
            // The duration passed to the callback is reported as the pause reason event. fromApp
            // picks the in-app or the screen event name and is reset afterwards, so the next
            // command counts as external unless it is marked again.
            MusicPlayTracker.trackPause("pause") { duration: Long ->
                val pauseType = if (MusicPlayTracker.fromApp) "pause" else "screen_pause"
                TrackUtils.track(null, eventName = pauseType, params = mapOf("is_widget" to false))
                TrackUtils.trackDuration("music_pause_reason", null,
                    params = mapOf("pause_reason" to pauseType, "duration" to duration, "is_widget" to false))
            }
            MusicPlayTracker.fromApp = false
            // Focus is given back on every pause, which is why onPlay must request it again before
            // resuming.
            AudioFocusHelper.abandon(this@MusicBackgroundService)
        }

        override fun onPlay() {
            MusicLogger.log("BackgroundAudioService", "mMediaSessionCallback onPlay")
            val instance = MusicStateManager
            // Because && short-circuits, focus is requested only after the user has started music.
            if (instance.isUserStart() && AudioFocusHelper.request(this@MusicBackgroundService, this@MusicBackgroundService)) {
                // An explicit resume clears any earlier mark that playback was paused by a
                // permanent focus loss.
                instance.setPauseByAudioFocusLoss(false)
                mediaSession?.isActive = true
                playManager.play()
                MusicPlayTracker.trackPlay {
                    // onSkipToNext sets this flag so that the play following a skip is not
                    // reported a second time. It is consumed here exactly once.
                    if (MusicPlayTracker.skipNextPlayEvent) {
                        MusicPlayTracker.skipNextPlayEvent = false
                    } else {
                        val eventName =
                            if (MusicPlayTracker.fromApp) "play" else "screen_play"
                        TrackUtils.track(null, eventName = eventName, params = mapOf("is_widget" to false))
                        MusicPlayTracker.fromApp = false
                    }
                }
            }
        }

        override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
            // The media and the autoPlay flag both travel in extras, and mediaId is not used.
            // Without mediaData the call does nothing, and a missing autoPlay key reads as false.
            val mediaData = extras?.getParcelable<MediaData>("mediaData")
            if (mediaData != null) {
                val autoPlay = extras.getBoolean("autoPlay")
                loadMediaData(mediaData, autoPlay)
            }
        }

        override fun onSkipToNext() {
            AppLogger.d("BackgroundAudioService", "call onSkipToNext")
            val instance = MusicStateManager
            if (instance.isUserStart() && AudioFocusHelper.request(this@MusicBackgroundService, this@MusicBackgroundService)) {
                // This is reported before the track changes, using the same fromApp rule as play
                // and pause.
                val eventName =
                    if (MusicPlayTracker.fromApp) "next_music" else "screen_next_music"
                TrackUtils.track(null, eventName = eventName, params = mapOf("is_widget" to false))
                MusicPlayTracker.fromApp = false
                MusicPlayTracker.skipNextPlayEvent = true
                // The listening time of the current track is closed with pause_reason music_end
                // before the next track is loaded.
                MusicPlayTracker.trackPause("next") { duration: Long ->
                    TrackUtils.trackDuration("music_pause_reason", null,
                        params = mapOf("pause_reason" to "music_end", "duration" to duration))
                }
                // The next item is loaded with autoplay true, so playback starts as soon as
                // PlayManager has it.
                loadMediaData(MusicDataProvider.nextMediaData(false), true)
            }
        }

        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            // Reads the key event from the standard media-button extra. The log shows both sides
            // of the last state pair, which may still be null.
            val keyEvent = mediaButtonEvent?.getParcelableExtra<KeyEvent>("android.intent.extra.KEY_EVENT")
            AppLogger.d("BackgroundAudioService", "keyCode: " + keyEvent?.keyCode + ", action: " + keyEvent?.action + ", curState: " + playStatePair?.first + ", targetState: " + playStatePair?.second)
            // A pause key while already paused resumes playback on key down
            return if (keyEvent != null && keyEvent.keyCode == 127 && playStatePair?.first == PlayState.PAUSED) {
                // The PAUSED test is repeated here. Only action 0 calls onPlay, while other
                // actions of the same key are consumed by returning true without any effect.
                if (playStatePair?.first == PlayState.PAUSED && keyEvent.action == 0) {
                    onPlay()
                }
                // Any other key or state returns false, so this callback does not claim the event.
                true
            } else false
        }

        override fun onStop() {
            // Deactivating the session and stopping the player happen before focus is released.
            mediaSession?.isActive = false
            playManager.stop()
            AudioFocusHelper.abandon(this@MusicBackgroundService)
        }
    }
    /**
     * Installed as BitmapProvider.callback in onCreate and cleared in onDestroy.
     */
    val focusListener = ServiceCallback(this)

    /**
     * The last (current, target) pair from PlayManager, null before the first onStateChange.
     * onMediaButtonEvent reads it, and so does the next onStateChange, to compare against the
     * previous state.
     */
    var playStatePair: Pair<PlayState, PlayState>? = null

    override fun onStateChange(statePair: Pair<PlayState, PlayState>) {
        AppLogger.d("BackgroundAudioService", "onStateChange, curState: " + statePair.first + ", targetState:" + statePair.second)
        // Status 0 marks an error and 1 marks a start of playback. PLAY reached from PAUSED yields
        // null, so a resume is not logged as a new start. Example: INIT then PLAY logs 1, while
        // PAUSED then PLAY logs nothing.
        val status: Int? = when {
            statePair.first == PlayState.ERROR -> 0
            statePair.first == PlayState.PLAY && this.playStatePair?.first != PlayState.PAUSED -> 1
            else -> null
        }
        if (status != null) {
            // With no current media or serverUri, the event is sent with an empty toskey.
            val tosKey = MusicStateManager.musicMediaLiveData?.value?.serverUri ?: ""
            DevEventTracker.logEvent("dev_feature_stability", LogParams().apply {
                put("type", "study_room_music_play")
                put("toskey", tosKey)
                put("status", status)
            }, false)
        }
        // Cleanup applies only when the failing track was played from the local cache. The path
        // comes from playUrl, as set by the last loadMediaData.
        if (statePair.first == PlayState.ERROR && MusicStateManager.curMusicIsLocal()) {
            AppLogger.d("BackgroundAudioService", "deleteErrorFile, result: " + MusicFileCache.deleteFile(this.playUrl).first)
        }
        // The field is overwritten only after the status check above, which needs the previous
        // pair. postValue delivers the pair to observers asynchronously.
        MusicStateManager.musicStateLiveData.postValue(statePair)
        this.playStatePair = statePair
        // The notification follows the target state (second), not the current one.
        createNotification(statePair.second)
    }

    /**
     * Maps the target state to a session state: PLAY gives 3, PAUSED gives 2 and anything else
     * gives 0. It shows a media notification for the first two, then always publishes a matching
     * playback state and refreshed metadata. It returns true for PLAY and PAUSED even when missing
     * metadata skipped the notification, and false otherwise.
     */
    fun createNotification(playState: PlayState?): Boolean {
        var state = 0
        var isCreated = true
        AppLogger.d("BackgroundAudioService", "call createNotification, playState:$playState, isUserStart:${MusicStateManager.isUserStart()}")
        // Without a user start, the foreground state and notification 1001 are removed and the
        // method returns before any playback state is published.
        if (!MusicStateManager.isUserStart()) {
            stopForeground(true)
            NotificationManagerCompat.from(this).cancel(1001)
            return false
        }
        when (playState) {
            PlayState.PLAY -> {
                state = 3
            }
            PlayState.PAUSED -> {
                state = 2
            }
            else -> {
                state = 0
            }
        }
        val session = mediaSession
        if (state == 3) {
            // A notification is built only once the session holds metadata, which
            // updateMediaMetadata sets.
            if (session != null && session.controller?.metadata != null) {
                NotificationHelper.createChannel(this)
                val builder = NotificationHelper.createBuilder(this, session)
                // Action order matters: setShowActionsInCompactView(0) shows only the first
                // action, this toggle, in the compact layout.
                var action = NotificationCompat.Action(R.drawable.music_ic_notification_pause, "Pause", MediaButtonReceiver.buildMediaButtonPendingIntent(this, 512L))
                builder.addAction(action)
                action = NotificationCompat.Action(R.drawable.ic_music_next, "Next", MediaButtonReceiver.buildMediaButtonPendingIntent(this, 32L))
                builder.addAction(action)
                val style = androidx.media.app.NotificationCompat.MediaStyle()
                style.setShowActionsInCompactView(0)
                style.setMediaSession(session.sessionToken)
                builder.setStyle(style)
                NotificationHelper.showNotification(this, builder.build())
            }
        } else if (state == 2) {
            if (session != null && session.controller?.metadata != null) {
                NotificationHelper.createChannel(this)
                val builder = NotificationHelper.createBuilder(this, session)
                // Same layout as the PLAY branch. Both branches use the same 512L media-button
                // intent and differ only in the first action's icon and title.
                var action = NotificationCompat.Action(R.drawable.music_ic_notification_play, "Play", MediaButtonReceiver.buildMediaButtonPendingIntent(this, 512L))
                builder.addAction(action)
                action = NotificationCompat.Action(R.drawable.ic_music_next, "Next", MediaButtonReceiver.buildMediaButtonPendingIntent(this, 32L))
                builder.addAction(action)
                val style = androidx.media.app.NotificationCompat.MediaStyle()
                style.setShowActionsInCompactView(0)
                style.setMediaSession(session.sessionToken)
                builder.setStyle(style)
                NotificationHelper.showNotification(this, builder.build())
            }
        } else {
            // Other states remove no existing notification here; they only change the published
            // playback state.
            isCreated = false
        }
        AppLogger.d("BackgroundAudioService", "call createNotification, mediaState:$state")
        val stateBuilder = PlaybackStateCompat.Builder()
        // Playing advertises 546L and every other state advertises 548L, the same set onCreate
        // installs at start.
        stateBuilder.setActions(if (state == 3) 546L else 548L)
        // Position is published as -1 with speed 0, so no progress is derived from this state.
        stateBuilder.setState(state, -1L, 0.0f, SystemClock.elapsedRealtime())
        mediaSession?.setPlaybackState(stateBuilder.build())
        // Metadata is rebuilt on each call, so a bitmap stored in BitmapProvider since the last
        // update reaches the session.
        MusicStateManager.musicMediaLiveData.value?.let { updateMediaMetadata(it) }
        return isCreated
    }

    fun loadMediaData(media: MediaData, autoplay: Boolean) {
        AppLogger.d("BitmapProvider", "updateCurMediaData " + media.serverUri + " " + media.name)
        val currentUri = BitmapProvider.curMediaData?.serverUri ?: ""
        // A new serverUri drops the cached bitmap so the previous cover is not shown for this
        // track. Reloading the same track keeps the cached bitmap.
        if (media.serverUri != currentUri) {
            BitmapProvider.curMediaData = media
            BitmapProvider.bitmap = null
        }
        // The cover fetch runs through BitmapLoadCallback for this media. Meanwhile metadata is
        // set at once with whatever bitmap is cached, or with the default art.
        ImageLoadHelper.fetchBitmap(
            this,
            media.coverUri,
            -1,
            -1,
            "",
            "",
            "",
            BitmapLoadCallback(media)
        )
        updateMediaMetadata(media)
        MusicStateManager.musicMediaLiveData.postValue(media)
        try {
            val localPath = MusicDataProvider.getDownloadedPath(media.serverUri)
            // Local playback needs a non-empty downloaded path and the enableLocalMusic switch.
            // Example: a downloaded path with the switch off still streams serverUrl.
            if (localPath == null || localPath.isEmpty() || !BaseLocalConfig.enableLocalMusic) {
                MusicStateManager.setCurMusicIsLocal(false)
                playUrl = media.serverUrl
            } else {
                MusicStateManager.setCurMusicIsLocal(true)
                playUrl = localPath
            }
            MusicPlayTracker.onMediaLoad()
            AppLogger.d("BackgroundAudioService", "loadMediaData, playUrl = $playUrl")
            playManager.load(playUrl, autoplay)
        } catch (e: IOException) {
            ExceptionReporter.report(e)
        } catch (e: IllegalStateException) {
            ExceptionReporter.report(e)
        }
    }

    /**
     * Publishes title, artist and one bitmap used as both icon and album art.
     */
    fun updateMediaMetadata(media: MediaData) {
        val bitmap: Bitmap
        val metadata = MediaMetadataCompat.Builder()
        AppLogger.d("BitmapProvider", "getBitmap " + media.serverUri + " " + media.name)
        // Items with inRaw set always get the default art and never the cached cover.
        if (media.inRaw) {
            bitmap =
                BitmapFactory.decodeResource(BaseApplication.getInstance().resources, R.drawable.music_default_art)
        } else {
            var indexBitmap: Bitmap? = null
            // The cached bitmap belongs to BitmapProvider.curMediaData, so it is used only when
            // that item's serverUri matches this one.
            if (media.serverUri == BitmapProvider.curMediaData?.serverUri) {
                indexBitmap = BitmapProvider.bitmap
            }
            bitmap = indexBitmap
                ?: BitmapFactory.decodeResource(BaseApplication.getInstance().resources, R.drawable.music_default_art)
        }
        metadata.putBitmap("android.media.metadata.DISPLAY_ICON", bitmap)
        metadata.putBitmap("android.media.metadata.ALBUM_ART", bitmap)
        metadata.putString("android.media.metadata.TITLE", media.name)
        metadata.putString("android.media.metadata.ARTIST", media.author)
        mediaSession?.setMetadata(metadata.build())
    }

    override fun onCreate() {
        super.onCreate()
        MusicLogger.log("BackgroundAudioService", "onCreate")
        var mediaSession: MediaSessionCompat
        try {
            // If creating a session with no button receiver throws, the fallback names
            // ProtectionMediaButtonReceiver explicitly.
            mediaSession = MediaSessionCompat(applicationContext, "BackgroundAudioService", null, null)
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            val lockScreenButtonReceiver = ComponentName(
                applicationContext,
                ProtectionMediaButtonReceiver::class.java.name
            )
            mediaSession = MediaSessionCompat(
                applicationContext,
                "BackgroundAudioService",
                lockScreenButtonReceiver,
                PendingIntent.getBroadcast(
                    applicationContext,
                    0,
                    Intent("android.intent.action.MEDIA_BUTTON").setComponent(lockScreenButtonReceiver),
                    if (Build.VERSION.SDK_INT >= 31) 33554432 else 0
                )
            )
        }
        mediaSession.setFlags(3)
        val stateBuilder = PlaybackStateCompat.Builder()
        stateBuilder.setActions(548L)
        mediaSession.setPlaybackState(stateBuilder.build())
        mediaSession.setCallback(mediaSessionCallback)
        // The token may be set only once. A null token or an already set one throws, so onCreate
        // must not run twice on the same instance.
        val token = mediaSession.sessionToken
            ?: throw IllegalArgumentException("Session token may not be null")
        if (sessionToken != null) {
            throw IllegalStateException("The session token has already been set")
        }
        sessionToken = token
        // Tapping the session (for example from the notification) opens the main intent from
        // AppNavigator.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            AppNavigator.getMainIntent(this),
            201326592
        )
        mediaSession.setSessionActivity(pendingIntent)
        // The button receiver is cleared after creation, including the one the fallback
        // constructor was given.
        mediaSession.setMediaButtonReceiver(null)
        this.mediaSession = mediaSession
        val filter = IntentFilter("android.media.AUDIO_BECOMING_NOISY")
        val noisyReceiver = this.noisyReceiver
        // When the workaround is enabled, it is prepared before registering. A failed registration
        // is rethrown unless the workaround is on, in which case the receiver is registered
        // through it instead.
        if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
            ReceiverRegisterCrashOptimizer.doHWReceiverFix()
        }
        try {
            ContextCompat.registerReceiver(
                this,
                noisyReceiver,
                filter,
                "com.intelligence.android.music.custom.permission",
                null,
                2
            )
        } catch (e: Exception) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e
            }
            ReceiverRegisterCrashOptimizer.registerReceiver(
                noisyReceiver,
                filter,
                "com.intelligence.android.music.custom.permission",
                null
            )
        }
        // Listeners are installed last, so callbacks arrive only after the session and receiver
        // exist.
        BitmapProvider.callback = this.focusListener
        playManager.init()
        PlayManager.listener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        MusicLogger.log("BackgroundAudioService", "onDestroy")
        val noisyReceiver = this.noisyReceiver
        // The receiver is unregistered unconditionally, which relies on onCreate having registered
        // it.
        ReceiverRegisterLancet.loge(noisyReceiver, false)
        unregisterReceiver(noisyReceiver)
        this.mediaSession?.isActive = false
        this.mediaSession?.release()
        // Foreground state and notification 1001 are removed before the player is stopped and
        // released.
        stopForeground(true)
        NotificationManagerCompat.from(this).cancel(1001)
        playManager.stop()
        MusicLogger.log("PlayManager", "release")
        PlayManager.mediaPlayer?.release()
        // The player is reset to INIT before the listener is cleared.
        PlayManager.changeState(PlayState.INIT, null)
        PlayManager.listener = null
        BitmapProvider.callback = null
        AudioFocusHelper.abandon(this)
    }

    /**
     * Recreates the notification for the last posted target state. When none has been posted yet,
     * the intent goes straight to the base class.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val pair = MusicStateManager.musicStateLiveData.value
        if (pair != null) {
            val started = createNotification(pair.second)
            MusicLogger.log("BackgroundAudioService", "onStartCommand startForeground $started")
            if (started) {
                val mediaSession = mediaSession
                // Media-button intents are forwarded to the session controller only when
                // createNotification returned true.
                if (mediaSession != null && intent != null && "android.intent.action.MEDIA_BUTTON" == intent.action && intent.hasExtra("android.intent.extra.KEY_EVENT")) {
                    val keyEvent = intent.getParcelableExtra<KeyEvent>("android.intent.extra.KEY_EVENT")
                    mediaSession.controller.dispatchMediaButtonEvent(keyEvent)
                }
            } else {
                // On a false result, a plain notification with the app push title is shown in
                // place of the media notification.
                ExceptionReporter.report(Throwable("startForeground false"))
                try {
                    NotificationHelper.createChannel(this)
                    val builder = NotificationCompat.Builder(this, "guathmath.music")
                    builder.setSmallIcon(R.drawable.music_ic_notification)
                    builder.setContentTitle(stringRes(R.string.study_room_app_push_title))
                    NotificationHelper.showNotification(this, builder.build())
                } catch (e: Exception) {
                    ExceptionReporter.report(Throwable("showNormalNotification error"))
                    // If even the plain notification fails, the method returns 2 at once and skips
                    // the base class.
                    return 2
                }
            }
        }
        MusicLogger.log("BackgroundAudioService", "MediaButtonReceiver $intent flags $flags startId $startId")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        MusicLogger.log("BackgroundAudioService", "onBind")
        return super.onBind(intent)
    }

    /**
     * Only callers from this app's own package get a browse root, and every other caller gets
     * null.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        return if (TextUtils.equals(clientPackageName, packageName)) BrowserRoot(
            stringRes(R.string.app_name),
            null
        ) else null
    }

    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // The result is detached and no children are sent in this method.
        result.detach()
    }

    /**
     * Focus changes adjust playback. -3 lowers the volume to 0.3, -2 pauses, -1 pauses and marks
     * the pause as caused by focus loss, and 1 resumes and restores full volume. Any other value
     * is ignored.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        val volume: Float
        when (focusChange) {
            -3 -> {
                volume = 0.3f
            }
            -2 -> {
                // Only an active player is paused, so a loss while already paused leaves the
                // tracker untouched.
                if (!playManager.isPlaying()) {
                    return
                }
                playManager.pause()
                MusicPlayTracker.trackPause("loss focus") { duration: Long ->
                    TrackUtils.trackDuration("music_pause_reason", null,
                        params = mapOf("pause_reason" to "interrupt", "duration" to duration, "is_widget" to false))
                }
                return
            }
            -1 -> {
                if (!playManager.isPlaying()) {
                    return
                }
                // Unlike -2, this also records the pause in MusicStateManager, and onPlay clears
                // that record again.
                MusicStateManager.setPauseByAudioFocusLoss(true)
                playManager.pause()
                MusicPlayTracker.trackPause("loss focus") { duration: Long ->
                    TrackUtils.trackDuration("music_pause_reason", null,
                        params = mapOf("pause_reason" to "interrupt", "duration" to duration, "is_widget" to false))
                }
                return
            }
            1 -> {
                // Gaining focus resumes and tracks play only when the player is not already
                // playing, and the volume is restored in both cases.
                if (!playManager.isPlaying()) {
                    playManager.play()
                    MusicPlayTracker.trackPlay { }
                }
                volume = 1.0f
            }
            else -> return
        }
        // Reached only by -3 and 1, and both channels get the same volume.
        playManager.setVolume(volume, volume)
    }

    override fun onBuffering(isBuffering: Boolean) {
        // Buffering is passed straight to observers, asynchronously through postValue.
        MusicStateManager.musicBufferingLiveData.postValue(isBuffering)
    }

    companion object
}
