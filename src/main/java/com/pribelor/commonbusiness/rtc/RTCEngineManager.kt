/*
 * Wraps a single RTC engine and the room it joins, turning engine callbacks into calls on
 * registered ILiveStateListener objects. joinRoom suspends until a room-state callback reports
 * success or a third attempt fails; each attempt destroys and recreates the engine before joining.
 * Shared mutable state (room state, join callbacks, remote user id, pending message ids,
 * low-volume counter) lives in the object and is reset only by leaveRoom, which should run before
 * a fresh join after leaving. Outgoing text goes through sendMessage and its result arrives later
 * through onUserMessageSendResult, matched by message id. A single shared texture view renders the
 * remote screen stream and is moved between containers by the bind and unbind methods.
 */
package com.pribelor.commonbusiness.rtc

import android.view.ViewGroup
import android.widget.FrameLayout
import app.business.common.rtc.ILiveStateListener
import app.business.common.rtc.RTCConfig
import app.business.common.rtc.RTCTextureViewManager
import app.common.utility.VThreadManager
import com.ss.android.common.utility.GsonUtils
import logging.AppLogger
import com.pribelor.business.live.manager.ProcessStateManager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.bytertc.engine.RTCEngine
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.VideoCanvas
import com.ss.bytertc.engine.data.AudioPropertiesConfig
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.RemoteStreamKey
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.data.VideoFrameInfo
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler
import com.ss.bytertc.engine.type.NetworkQualityStats
import com.ss.bytertc.engine.type.RemoteVideoState
import com.ss.bytertc.engine.type.RemoteVideoStateChangeReason
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object RTCEngineManager {
    /**
     * Replaced on every join attempt and set to null by leaveRoom, so callers must not keep their
     * own reference across those calls.
     */
    var engine: RTCEngine? = null
    /**
     * IDLE means not in a room, and isInRoom depends only on this; join success, video state
     * changes, non-ignored errors and leaveRoom all write it.
     */
    @Volatile
    private var roomState: RTCRoomState = RTCRoomState.IDLE
    /**
     * True from the first join attempt until success, final failure or leaveRoom; room-state
     * callbacks drive the join logic only while it is set.
     */
    @Volatile
    private var joining = false
    /**
     * The three join hooks are rebuilt by each joinRoom call that is not already in a room, and
     * each captures that call's continuation and arguments.
     */
    private var onJoinSuccess: Runnable? = null
    private var onJoinFailed: ((code: Int) -> Unit)? = null
    private var joinContinuation: Continuation<Int>? = null
    private var retryJoin: Runnable? = null
    /**
     * Counts join attempts in the current joinRoom; the success value and the three-attempt limit
     * are both read from it.
     */
    private var joinAttempts = 0
    private var roomId: String? = null
    /**
     * Set from the first decoded remote video frame and used as the target of every outgoing user
     * message, so it stays null until video arrives.
     */
    private var remoteUserId: String? = null
    /**
     * Maps the id returned by sendUserMessage to the text sent, so the asynchronous send result
     * can report which text went out.
     */
    private val msgMap = ConcurrentHashMap<Long, String>()
    /**
     * Weak references let listeners be collected without unregistering; cleared entries stay in
     * the list and are skipped by the get()?. calls, and copy-on-write keeps iteration valid if a
     * listener is added during dispatch.
     */
    private val liveStateListeners = CopyOnWriteArrayList<WeakReference<ILiveStateListener>>()
    /**
     * Counts low-volume reports since the last reset, not consecutive ones, because quiet reports
     * at or below 10 leave it unchanged.
     */
    private var lowVolumeCount = 0
    private val mIRtcEngineEventHandler: IRTCEngineEventHandler =
        object : IRTCEngineEventHandler() {

            // 远程用户离开房间的回调
            override fun onUserLeave(uid: String?, reason: Int) {
                AppLogger.i("RTCEngineManager", "onUserLeave: roomid=$roomId, $uid")
                liveStateListeners.forEach {
                    it.get()?.onUserLeave()
                }
            }


            override fun onUserMessageReceived(uid: String?, message: String?) {
                AppLogger.i("RTCEngineManager", "onUserMessageReceived: $uid,$message")
                if (message != null) {
                    // Parsing and listener dispatch happen inside the block given to
                    // VThreadManager.iO; only type 1 with non-blank text reaches listeners, other
                    // types are dropped.
                    VThreadManager.iO {
                        val msg = GsonUtils.fromJson(message, RTCMessage::class.java)
                        AppLogger.i("RTCEngineManager", "onUserMessageReceived: $uid,${msg?.type},${msg?.text}")
                        msg?.let {
                            when (it.type) {
                                1 -> {     // 文本消息
                                    val text = it.text
                                    if (!text.isNullOrBlank()) {
                                        //接收消息
                                        liveStateListeners.forEach {
                                            it.get()?.onMsgReceived(uid, text)
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

            override fun onUserMessageSendResult(msgid: Long, error: Int) {
                AppLogger.i(
                    "RTCEngineManager",
                    "onUserMessageSendResult: msgid=$msgid,error=$error,msg=${msgMap[msgid]}"
                )
                // An id missing from the map, such as one already handled or sent before leaveRoom
                // cleared it, is ignored; failed sends report an empty text, not the original.
                msgMap[msgid]?.also { text ->
                    msgMap.remove(msgid)
                    if (error == 0) {
                        liveStateListeners.forEach {
                            it.get()?.onSendMsg(true, text)
                        }
                    } else {
                        liveStateListeners.forEach {
                            it.get()?.onSendMsg(false, "")
                        }
                    }
                }
            }

            override fun onError(err: Int) {
                AppLogger.i("RTCEngineManager", "onError: $err, roomid=$roomId")
                when (err) {
                    -1006, -1011 -> {
                        // 这两个错误不改变房间状态
                    }

                    else -> {
                        // Dropping to IDLE makes isInRoom false, so the next joinRoom rejoins
                        // instead of only adding a listener.
                        roomState = RTCRoomState.IDLE
                        liveStateListeners.forEach {
                            it.get()?.onError(err, err.toString())
                        }
                    }
                }
            }

            override fun onWarning(warn: Int) {
                AppLogger.i("RTCEngineManager", "onWarning: $warn, roomid=$roomId")
            }

            override fun onFirstRemoteVideoFrameDecoded(streamKey: RemoteStreamKey?, frameInfo: VideoFrameInfo?) {
                AppLogger.i("RTCEngineManager", "onFirstRemoteVideoFrame: uid=${streamKey?.userId}, roomid=${streamKey?.roomId}")
                // The remote user seen here becomes the target for sendMessage and
                // sendStreamState, and the shared texture view is attached to its screen stream.
                remoteUserId = streamKey?.userId
                setRemoteScreenView(streamKey?.userId)
                sendStreamState(true)
            }

            override fun onFirstRemoteAudioFrame(streamKey: RemoteStreamKey?) {
                AppLogger.i("RTCEngineManager", "onFirstRemoteAudioFrame: uid=${streamKey?.userId}, roomid=${streamKey?.roomId}")
                sendStreamState(false)
            }

            override fun onRoomStateChanged(roomId: String?, uid: String?, state: Int, extraInfo: String?) {
                AppLogger.i("RTCEngineManager", "onRoomStateChanged: $extraInfo, roomid=$roomId")
                // State 0 ends the join successfully; any other state retries while fewer than
                // three attempts were made. For example, failures on attempts 1 and 2 retry, and a
                // failure on attempt 3 resumes joinRoom with -1.
                if (joining) {
                    if (state == 0) {
                        onJoinSuccess?.run()
                    } else {
                        if (joinAttempts >= 3) {
                            onJoinFailed?.invoke(state)
                        } else {
                            retryJoin?.run()
                        }
                    }
                }
                // ProcessStateManager is notified once per listener whose reference is still
                // alive, so two live listeners produce two calls and none produce no call.
                liveStateListeners.forEach {
                    if (it.get() != null) {
                        ProcessStateManager.onRtcRoomStateChanged()
                    }
                }
            }


            override fun onUserJoined(userInfo: UserInfo?, elapsed: Int) {
                AppLogger.i("RTCEngineManager", "onUserJoined: roomid=$roomId, uid=${userInfo?.uid}")

            }


            override fun onRemoteVideoStateChanged(
                streamKey: RemoteStreamKey?,
                state: RemoteVideoState?,
                reason: RemoteVideoStateChangeReason?
            ) {
                AppLogger.i("RTCEngineManager", "onRemoteVideoStateChanged: roomid=$roomId, state=${state?.value()}, reason=${reason?.value()}")
                // Starting or decoding counts as playing and reports a network resume; frozen,
                // stopped or failed falls back to waiting and passes the engine's reason value to
                // onLeaved. Other states change nothing.
                when (state) {
                    RemoteVideoState.REMOTE_VIDEO_STATE_STARTING, RemoteVideoState.REMOTE_VIDEO_STATE_DECODING -> {
                        roomState = RTCRoomState.IN_ROOM_PLAYING

                        liveStateListeners.forEach {
                            it.get()?.onNetResume()
                        }
                    }

                    RemoteVideoState.REMOTE_VIDEO_STATE_FROZEN, RemoteVideoState.REMOTE_VIDEO_STATE_STOPPED, RemoteVideoState.REMOTE_VIDEO_STATE_FAILED -> {
                        roomState = RTCRoomState.IN_ROOM_WAITING
                        liveStateListeners.forEach {
                            it.get()?.onLeaved(reason?.value())
                        }
                    }

                    else -> {}
                }
            }

            override fun onNetworkQuality(localQuality: NetworkQualityStats?, remoteQualities: Array<out NetworkQualityStats>?) {

                AppLogger.i(
                    "RTCEngineManager",
                    "onLocalNetworkQuality: roomid=$roomId, uid=${localQuality?.uid}, " +
                            "rx=${localQuality?.rxQuality}, " +
                            "fractionLost=${localQuality?.fractionLost}, " +
                            "rtt=${localQuality?.rtt}, " +
                            "totalBandwidth=${localQuality?.totalBandwidth}"
                )
                // Only rxQuality of 1 or 2 (excellent or good) counts as good. A null report reads
                // as 0 and is reported as bad.
                if ((localQuality?.rxQuality ?: 0) in 1..2) {
                    liveStateListeners.forEach {
                        it.get()?.onNetGood()
                    }
                } else {
                    liveStateListeners.forEach {
                        it.get()?.onNetBad()
                    }
                }

            }

            override fun onLocalAudioPropertiesReport(audioPropertiesInfos: Array<out LocalAudioPropertiesInfo>?) {
                // Only the main-stream entry is used; a null array, or one without a main-stream
                // entry, produces no callbacks.
                audioPropertiesInfos?.filter {
                    it.streamIndex == StreamIndex.STREAM_INDEX_MAIN
                }
                    ?.takeIf { it.isNotEmpty() }
                    ?.first()
                    ?.audioPropertiesInfo
                    ?.let {
                        var volume = it.linearVolume
                        AppLogger.d("RTCEngineManager", "onLocalLowVolume: volume=$volume, lowVolumeCount=$lowVolumeCount")
                        // A volume of 50 raises the counter, and the tenth such report fires
                        // onVolumeLow and resets it; anything above 75 resets it, while exactly 75
                        // or at most 10 leaves it unchanged.
                        if (volume > 10 && volume < 75) {
                            lowVolumeCount++
                            if (lowVolumeCount >= 10) {
                                //音量过低 累计10次上报一次 低音量计数恢复
                                lowVolumeCount = 0
                                liveStateListeners.forEach {
                                    it.get()?.onVolumeLow()
                                }
                            }
                        } else if (volume > 75) {
                            lowVolumeCount = 0
                        }
                        // The volume is capped at 205 and scaled to 0..1 for every listener: 102.5
                        // gives 0.5, and 300 is capped and gives 1.0.
                        liveStateListeners.forEach {
                            if (volume > 205) {
                                volume = 205f
                            }
                            it.get()?.onVolume(volume.toFloat() / 205)
                        }
                    }
            }
        }


    /**
     * Binds the engine to the object's shared event handler, so every engine made here feeds the
     * same listeners, and enables the periodic local audio reports that
     * onLocalAudioPropertiesReport consumes.
     */
    fun createEngine(): RTCEngine {
        val engine = RTCEngine.create(
            BaseApplication.instance.context,
            RTCConfig.appId,
            mIRtcEngineEventHandler
        )
        engine.enableAudioPropertiesReport(AudioPropertiesConfig(750))
        return engine

    }

    //加入房间
    suspend fun joinRoom(
        roomId: String,
        token: String,
        rtcUid: String,
        liveStateListener: ILiveStateListener? = null
    ): Int = suspendCoroutine {

        // Resumes with 100 when already in a room and with the attempt count (1 to 3) on success,
        // so callers can tell the two apart; a final failure resumes with -1.
        if (isInRoom()) {
            //已经加入房间则只是添加一个状态监听
            addLiveStateListener(liveStateListener)
            AppLogger.i("RTCEngineManager", "joinRoom success: already in room,roomid=${RTCEngineManager.roomId}")
            it.resume(100)
        } else {
            joinAttempts = 0
            onJoinSuccess = Runnable {
                joining = false
                roomState = RTCRoomState.IN_ROOM_WAITING
                RTCEngineManager.roomId = roomId
                addLiveStateListener(liveStateListener)
                AppLogger.i("RTCEngineManager", "joinRoom success: $joinAttempts,roomid=$roomId")
                it.resume(joinAttempts)
            }
            onJoinFailed = { code ->
                joining = false
                AppLogger.i("RTCEngineManager", "joinRoom error: $joinAttempts,roomid=$roomId,code=$code")
                it.resume(-1)
            }
            // Each attempt destroys the previous engine and creates a new one before joining. A
            // non-zero return from joinRoom retries at once, up to three attempts; a zero return
            // waits for onRoomStateChanged to decide.
            retryJoin = Runnable {
                joinAttempts++
                RTCEngine.destroyEngine(engine)
                //创建RTC引擎
                val rtcEngine = createEngine()
                engine = rtcEngine
                val roomConfig = RTCRoomConfig(RTCEngine.ChannelProfile.CHANNEL_PROFILE_COMMUNICATION, false, true, true)
                val userInfo = UserInfo.create(rtcUid, "")
                val createRoom = rtcEngine.joinRoom(token, roomId, userInfo, roomConfig)
                if (createRoom != 0) {
                    if (joinAttempts >= 3) {
                        onJoinFailed?.invoke(createRoom)
                    } else {
                        retryJoin?.run()
                    }
                }

            }

            // A second call while a join is still running fails the earlier caller's continuation
            // with an exception and keeps only the new one; the hooks rebuilt above already belong
            // to the new call.
            if (joining) {
                joinContinuation?.resumeWithException(Throwable("duplicate invoke"))
                joinContinuation = it
            } else {
                joining = true
                joinContinuation = it
                retryJoin!!.run()
            }
        }
    }

    fun isInRoom(): Boolean {
        return roomState != RTCRoomState.IDLE
    }

    /**
     * Publishing starts audio capture first; unpublishing stops only the stream and leaves capture
     * running. Both do nothing while engine is null.
     */
    fun toggleAudioPublish(publish: Boolean) {
        if (publish) {
            engine?.startAudioCapture()
            engine?.publishStream(RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        } else {
            engine?.unpublishStream(RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        }
    }

    /**
     * Renders the given user's screen stream into the shared texture view, calling
     * setRemoteVideoCanvas a second time if the first call returns non-zero.
     */
    fun setRemoteScreenView(uid: String?) {
        val videoCanvas = VideoCanvas()
        videoCanvas.renderView = RTCTextureViewManager.getView()
        videoCanvas.uid = uid
        videoCanvas.isScreen = true
        videoCanvas.renderMode = 2
        videoCanvas.background_color = -0x1
        engine?.setRemoteVideoCanvas(uid, StreamIndex.STREAM_INDEX_SCREEN, videoCanvas)?.also {
            if (it != 0) {
                engine?.setRemoteVideoCanvas(uid, StreamIndex.STREAM_INDEX_SCREEN, videoCanvas)
            }
        }
    }

    /**
     * Tears down in order: leave the room, detach the shared view, drop listeners, destroy the
     * engine, then clear every join, message and volume field, so a later joinRoom starts from
     * IDLE with attempt count 0.
     */
    @Synchronized
    fun leaveRoom() {
        if (engine?.leaveRoom() == 0) {
            AppLogger.i("RTCEngineManager", "leaveRoom: success, roomid=${roomId}")
        } else {
            AppLogger.i("RTCEngineManager", "leaveRoom: error, roomid=${roomId}")
        }
        roomState = RTCRoomState.IDLE
        val parent = RTCTextureViewManager.textureView?.parent as ViewGroup?
        parent?.removeAllViews()
        AppLogger.i("RTCEngineManager", "RTCTextureViewManager.unbindParent")
        RTCTextureViewManager.textureView = null
        liveStateListeners.clear()
        RTCEngine.destroyEngine(engine)
        engine = null
        joining = false
        onJoinSuccess = null
        onJoinFailed = null
        joinContinuation = null
        retryJoin = null
        joinAttempts = 0
        lowVolumeCount = 0
        roomId = null
        remoteUserId = null
        msgMap.clear()
    }

    /**
     * The shared view is taken from its current parent first, because a view can have only one
     * parent; it then fills the new container (-1 is MATCH_PARENT) after the container's old
     * children are removed.
     */
    fun bindTextureView(textureContainer: FrameLayout) {
        val parent = RTCTextureViewManager.textureView?.parent as? ViewGroup
        parent?.removeView(RTCTextureViewManager.textureView)

        textureContainer.removeAllViews()
        textureContainer.addView(RTCTextureViewManager.getView(), FrameLayout.LayoutParams(-1, -1))
        AppLogger.i("RTCEngineManager", "RTCTextureViewManager.bindParent")
    }

    /**
     * A null argument detaches unconditionally; otherwise only the container now holding the view
     * is cleared, so a stale container cannot remove a view that has moved elsewhere.
     */
    fun unbindTextureView(parent: FrameLayout?) {
        val p = RTCTextureViewManager.textureView?.parent as ViewGroup?
        if (parent == null || parent == p) {
            p?.removeAllViews()
            AppLogger.i("RTCEngineManager", "RTCTextureViewManager.unbindParent")
        }

    }

    fun sendMessage(msg: String) {

        val message = RTCMessage(1, msg)
        // A missing engine turns into -3, so it fails like any non-positive id and listeners get
        // onSendMsg(false, ""); a positive id waits in msgMap for onUserMessageSendResult.
        val sendUserMessage = engine?.sendUserMessage(remoteUserId, message.toString()) ?: -3L
        if (sendUserMessage > 0) {
            msgMap[sendUserMessage] = msg
        } else {
            liveStateListeners.forEach {
                it.get()?.onSendMsg(false, "")
            }
        }


    }

    /**
     * Null listeners are ignored; nothing removes a listener except leaveRoom, which clears them
     * all.
     */
    fun addLiveStateListener(listener: ILiveStateListener?) {
        listener?.also {
            liveStateListeners.add(WeakReference(it))
        }
    }

    /**
     * Sends a type 100 message whose two flags are complements of each other, called with true on
     * the first remote video frame and false on the first audio frame; no send result is tracked.
     */
    fun sendStreamState(isVideo: Boolean) {

        val message = RTCMessage(100, null, !isVideo, isVideo)
        engine?.sendUserMessage(remoteUserId, message.toString())
    }


}
