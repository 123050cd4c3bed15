/*
 * Runs one WebSocket session for the live tutor feature through WsCronetHelper. initialize
 * configures the helper with environment flags and this controller's callback, and binds a
 * foreground service when permissions allow. connect, send and disconnect hand work to the helper
 * on IO coroutines, and release tears everything down. Events come back through WsCallbackImpl,
 * which maps connection state codes onto the shared state machine, passes parsed text messages to
 * the message parser controller, and decodes audio chunks into the audio player. The isRelease
 * flag is the shared gate: once release sets it, connect, sendTextAsync and most callbacks return
 * early.
 */
package com.pribelor.business.ppl.glivetutor.basecore.controller

import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.ehi.common.audio_record.GauthAudioCodec
import com.bytedance.ehi.common.audio_record.GauthAudioPlayer
import com.bytedance.ehi.common.audio_record.core.GPlayerData
import com.bytedance.ehi.common.audio_record.core.GauthAudioFormat
import com.bytedance.rpc.model.kotlin.WebSocketMessage
import com.pribelor.business.ppl.glivetutor.basecore.GWsContext
import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import com.pribelor.business.ppl.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.ppl.glivetutor.basecore.utils.PermissionUtils
import com.pribelor.business.ppl.glivetutor.bizui.manager.LiveTutorSp
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.PribeLorKV
import com.ss.common.wschannel.ws_cronet.WsCallback
import com.ss.common.wschannel.ws_cronet.WsCronetHelper
import com.ss.common.wschannel.ws_cronet.notification.GWsForegroundService
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.TagLogger
import org.json.JSONException
import org.json.JSONObject
import toast.ToastUtils
import wsmodel.LogIds
import wsservice.GWsServiceManager
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/**
 * A later initialize call clears isRelease, so a released controller can be used again.
 */
class GWsController(private val wsContext: GWsContext) {
  /**
   * This single callback instance is passed to WsCronetHelper.init. It is an inner class so it can
   * read this controller's isRelease and wsContext.
   */
  private val callback: WsCallback = WsCallbackImpl()
  private var connectCount: Int = 0
  private var scheduledFuture: ScheduledFuture<*>? = null
  private var executor: ScheduledExecutorService? = null
  /**
   * release sets it and initialize clears it. connect, sendTextAsync and four of the six callbacks
   * check it first.
   */
  private var isRelease = false
  /**
   * initialize does not reset it, so a later initialize on the same instance that finds it set
   * skips the mocked close.
   */
  private var hasMocked = false
  /**
   * Holds the last URL passed to connect while the controller was not released.
   */
  private var url: String? = null

  /**
   * Environment flags come from the key-value store and default to false or an empty string when
   * absent. WsCronetHelper.init receives them together with callback, which is how socket events
   * reach this controller.
   */
  fun initialize(activity: AppCompatActivity) {
    isRelease = false
    connectCount = 0
    val kv = PribeLorKV.get("key_repo_name")
    val isBoe = kv.getBoolean("is_boe", false)
    val isPpe = kv.getBoolean("key_is_ppe", false)
    val env = kv.prefs.getString("key_env_value", "") ?: ""
    wsContext.ensureLogger()
    lLogger.i("[GWsController] init  isPpe: $isPpe, isBoe: $isBoe, env: $env", true)
    WsCronetHelper.init(wsContext.dataCenter.applicationContext, isPpe, isBoe, env, callback)
    // 申请录音等权限，已授权时启动前台服务
    wsContext.context?.let {
      // The permission list grows with API level: RECORD_AUDIO on every version,
      // POST_NOTIFICATIONS from 33 and FOREGROUND_SERVICE_MICROPHONE from 34. A device on 34
      // therefore checks all three.
      val permissions = mutableListOf("android.permission.RECORD_AUDIO")
      val sdkInt = Build.VERSION.SDK_INT
      if (sdkInt >= 34) {
        permissions.add("android.permission.FOREGROUND_SERVICE_MICROPHONE")
      }
      if (sdkInt >= 33) {
        permissions.add("android.permission.POST_NOTIFICATIONS")
      }
      // The foreground service is bound only when checkPermissions reports the whole list as
      // granted.
      if (PermissionUtils.checkPermissions(activity, permissions.toTypedArray(), null)) {
        GWsServiceManager.bindForegroundService(it.applicationContext)
      }
    }
    // Reset on every initialize so a reused controller starts with no session flagged as started.
    wsContext.dataCenter.isSessionStarted = false
    // 开关打开时，20s 后模拟一次连接关闭
    wsContext.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
      // 如果配置开关不开，直接跳出流程
      if (!LiveTutorSp.enableEmptyAnswerDisconnectAndRetry) return@launch
      // 已经模拟过了，不再重复
      if (hasMocked) return@launch
      // Set before the 20 s delay, so an initialize during the wait does not queue a second mock.
      hasMocked = true
      delay(20000L)
      wsContext.ensureLogger()
      lLogger.i("[GWsController] mock connect close state: state(CONNECT_CLOSED), url: url ", true)

      // Does what the CONNECT_CLOSED callback branch does (stop timers, publish Connection(3)),
      // then drops the socket at once without the 300 ms delay.
      shutdownTimers()
      wsContext.stateMachine.updateStatus(GWsState.Connection(3))
      disconnect(true)

      // Toasts are shown on the main thread, while this coroutine runs on IO.
      withContext(Dispatchers.Main) {
        ToastUtils.showToast(
          ToastUtils.Options.create(),
          "mock connect close state"
        )
      }
    }
  }

  /**
   * Does nothing after release, and the URL is saved before launching. The connect runs in the
   * lifecycle owner's scope, so nothing connects when there is no lifecycle owner, and a pending
   * connect ends when that scope is cancelled.
   */
  fun connect(url: String) {
    wsContext.ensureLogger()
    lLogger.i("[GWsController] connect url: $url isRelease:$isRelease", true)
    if (isRelease) return
    this.url = url
    wsContext.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) { // 在 lifecycleOwner 的协程作用域中于 IO 调度器上运行 connectWs
      WsCronetHelper.connectWs(url)
    }
  }

  /**
   * There is no isRelease check, so release can use it. Timers stop right away. The helper call
   * runs in a fresh IO scope not tied to any lifecycle, so it still runs after the owner is
   * destroyed. isImmediately=false waits 300 ms before disconnecting.
   */
  fun disconnect(isImmediately: Boolean) {
    wsContext.ensureLogger()
    lLogger.i("[GWsController] disconnect", true)

    shutdownTimers()
    CoroutineScope(Dispatchers.IO).launch {
      if (!isImmediately) {
        delay(300)
      }
      WsCronetHelper.disConnectWs()
    }
  }

  /**
   * isRelease is set first so callbacks that arrive during teardown return early. releaseWs is
   * launched on GlobalScope, so it is not cancelled with any lifecycle.
   */
  fun release() {
    wsContext.ensureLogger()
    lLogger.i("[GWsController] release", false)
    isRelease = true
    disconnect(true)
    shutdownTimers()
    GlobalScope.launch(Dispatchers.IO) {
      WsCronetHelper.releaseWs()
    }
    wsContext.context?.let {
      val application = it.applicationContext
      TagLogger.i("GWsServiceManager", "unbindForegroundService")
      // A null binder means the service was never bound or is already unbound, so the stop and
      // unbind calls are skipped.
      if (GWsServiceManager.binder == null) {
        TagLogger.i("GWsServiceManager", "Service not bound or already unbound.")
      } else {
        // Each step has its own runCatching, so a failed stopForeground or unbind still lets
        // stopService run. Errors are only logged.
        runCatching {
          GWsServiceManager.foregroundService?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
          application.unbindService(GWsServiceManager.serviceConnection)
        }.exceptionOrNull()?.let { error ->
          TagLogger.e("GWsServiceManager", "Failed to unbind service: $error")
        }
        runCatching {
          application.stopService(Intent(application, GWsForegroundService::class.java))
        }.exceptionOrNull()?.let { error ->
          TagLogger.e("GWsServiceManager", "Failed to stop service: $error")
        }
        // Cleared even when the calls above failed, so a second release takes the null-binder
        // branch.
        GWsServiceManager.foregroundService = null
        GWsServiceManager.binder = null
      }
    }
  }

  /**
   * Cancels with interruption, shuts the executor down and nulls both. Repeated calls are
   * therefore no-ops.
   */
  private fun shutdownTimers() {
    scheduledFuture?.cancel(true)
    executor?.shutdown()
    scheduledFuture = null
    executor = null
  }

  // region - WS OPT
  private suspend fun sendTextSync(message: String): String =
    withContext(Dispatchers.IO) {
      // Runs the blocking send on IO and returns the helper's reply string to the suspended
      // caller.
      WsCronetHelper.sendTextSync(message)
    }

  /**
   * Logs the full message text, then drops the message after release. As with connect, nothing is
   * sent when there is no lifecycle owner.
   */
  fun sendTextAsync(message: String) {
    wsContext.ensureLogger()
    lLogger.i("[GWsController] sendTextAsync message=$message isRelease:$isRelease", true)
    if (isRelease) return
    wsContext.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
      WsCronetHelper.sendTextAsync(message)
    }
  }

  private suspend fun sendBinaryAsync(
    seqId: Long,
    encodedData: ByteArray,
    tutorId: Long,
    tutorPartId: Long,
    partInTutorIdx: Long,
    isEnd: Boolean,
    ttsIdx: Long
  ) {
    // Passes every chunk field unchanged to the helper on IO.
    return withContext(Dispatchers.IO) {
      WsCronetHelper.sendBinaryAsync(
        seqId,
        encodedData,
        tutorId,
        tutorPartId,
        partInTutorIdx,
        isEnd,
        ttsIdx
      )
    }
  }
  // endregion - WS OPT

  @Keep
  private inner class WsCallbackImpl : WsCallback {
    /**
     * Codes follow the labels in the logs: 0 connecting, 4 connected, 2 failed, 1 disconnecting, 3
     * closed, -1 unknown. Every branch except connected and unknown stops timers before publishing
     * GWsState.Connection with the same code. -1 only logs, and any other value is ignored.
     */
    @Keep
    override fun onConnectionStateChanged(state: Int, url: String, error: String) {
      wsContext.ensureLogger()
      lLogger.i("[GWsController] onConnectionStateChanged state: $state isRelease:$isRelease", false)
      if (isRelease) return
      when (state) {
        0 -> { // 连接中
          wsContext.ensureLogger()
          lLogger.i("[GWsController] state: $state(CONNECTING), url: $url, error: $error", true)
          shutdownTimers()
          wsContext.stateMachine.updateStatus(GWsState.Connection(0))
        }

        4 -> {
          wsContext.ensureLogger()
          lLogger.i("[GWsController] state: $state(CONNECTED), url: $url error: $error", true)
          // Connected publishes its state without stopping timers.
          wsContext.stateMachine.updateStatus(GWsState.Connection(4))
        }

        2 -> {
          wsContext.ensureLogger()
          lLogger.e("[GWsController] state: $state(CONNECT_FAILED), url: $url error: $error", null, true)
          shutdownTimers()
          wsContext.stateMachine.updateStatus(GWsState.Connection(2))
        }

        1 -> {
          wsContext.ensureLogger()
          lLogger.i("[GWsController] state: $state(DISCONNECTING), url: $url, error: $error", true)
          shutdownTimers()
          wsContext.stateMachine.updateStatus(GWsState.Connection(1))
        }

        3 -> {
          wsContext.ensureLogger()
          lLogger.e("[GWsController] state: $state(CONNECT_CLOSED) url: $url, error: $error", null, true)
          shutdownTimers()
          wsContext.stateMachine.updateStatus(GWsState.Connection(3))
        }

        -1 -> {
          wsContext.ensureLogger()
          lLogger.i("[GWsController] state: $state(CONNECT_UNKNOWN), url: $url, error: $error", true)
        }
      }
    }

    @Keep
    override fun onTextMessage(message: String) {
      wsContext.ensureLogger()
      lLogger.i("[GWsController] onTextMessage message=$message isRelease=$isRelease", true)
      // Parsing goes ahead only when both this controller's and the parser's release flags are
      // clear.
      if (isRelease) return
      val parser = wsContext.msgParserController
      parser.wsContext.ensureLogger()
      lLogger.i("[GWsMsgParserController] parseMsg isRelease=${parser.isRelease}", false)
      if (parser.isRelease) return
      try {
        // Empty text is logged and dropped instead of being given to Gson.
        if (message.isEmpty()) {
          parser.wsContext.ensureLogger()
          lLogger.e("[GWsMsgParserController] parseMsg, msg is empty")
        } else {
          val wsMessage = GsonUtils.fromJson(message, WebSocketMessage::class.java)
          // A null parse result is dropped without a log.
          if (wsMessage != null) {
            val dataCenter = parser.wsContext.dataCenter
            wsMessage.tutorParam
            // Takes and at once releases the data center lock, so the handlers wait for any thread
            // that holds it.
            dataCenter.lock.withLock { }
            // When one frame carries both, the system message is handled before the signal
            // message.
            wsMessage.systemMessage?.let { parser.handleSystemMessage(it) }
            wsMessage.signalMessage?.let { parser.handleSignalMessage(it) }
          }
        }
      } catch (e: Exception) {
        // Any Exception from Gson or the handlers is logged with the raw message and not rethrown.
        parser.wsContext.ensureLogger()
        lLogger.e("[GWsMsgParserController], parse message error, msg=$message, e=$e")
      }
    }

    @Keep
    override fun onBinaryMessageParsed(
      seqId: Long,
      audioData: ByteArray,
      tutorId: Long,
      tutorPartId: Long,
      partInTutorIdx: Long,
      isEnd: Boolean,
      subtitleSize: Long,
      ttsSubtitle: String
    ) {
      wsContext.ensureLogger()
      lLogger.i("[GWsController] onBinaryMessageParsed subtitleSize=$subtitleSize ttsSubtitle=$ttsSubtitle isRelease=$isRelease", false)
      // Both this controller's and the audio controller's release flags must be clear before the
      // decoder is touched.
      if (isRelease) return
      val audioController = wsContext.fetchAudioController
      audioController.wsContext.ensureLogger()
      lLogger.i("${audioController.tag} handleIncomingAudio isRelease:${audioController.isRelease} isEnd:$isEnd", false)
      if (audioController.isRelease) return
      val length = audioData.size
      audioController.wsContext.ensureLogger()
      lLogger.i(
        "${audioController.tag} handleIncomingAudio: seqId=$seqId,  audioData size=$length tutorId=$tutorId tutorPartId=$tutorPartId partInTutorIdx=$partInTutorIdx isEnd=$isEnd subtitleSize =$subtitleSize ttsSubtitle=$ttsSubtitle ",
        false
      )
      // bizState is null when the state machine is not in a Biz state, which leads to the else
      // branch below.
      val bizState = (audioController.wsContext.stateMachine.state as? GWsState.Biz)?.bizState
      audioController.wsContext.ensureLogger()
      lLogger.i("${audioController.tag} handleIncomingAudio: bizState=$bizState lastTutorPartId=${audioController.lastTutorPartId}", false)
      // 思考中时，丢弃与上一段相同 tutorPartId 的音频
      if (audioController.lastTutorPartId != -1L && bizState is LiveTutorBizState.Thinking && bizState.innerState == 1) {
        // Trace: lastTutorPartId=7, Thinking with innerState 1, shouldDiscard true. A chunk with
        // tutorPartId 7 returns here. A chunk with 8 clears shouldDiscard and plays, so later
        // chunks play even while Thinking. lastTutorPartId -1 means no audio yet, so nothing is
        // discarded before the first chunk.
        if (audioController.shouldDiscard) {
          if (audioController.lastTutorPartId == tutorPartId) {
            audioController.wsContext.ensureLogger()
            lLogger.d("${audioController.tag} discard handleIncomingAudio lastTutorPartId=${audioController.lastTutorPartId}", false)
            return
          }
          audioController.shouldDiscard = false
        }
      } else {
        // Any chunk outside that Thinking sub-state arms the discard again for the next Thinking
        // phase.
        audioController.shouldDiscard = true
      }
      val dataCenter = audioController.wsContext.dataCenter
      // A chunk that gets past the filter clears awaitingAudio under the shared lock.
      dataCenter.lock.withLock {
        dataCenter.awaitingAudio = false
      }
      // Recorded before decoding, so a chunk that then fails to decode still counts as the last
      // part.
      audioController.lastTutorPartId = tutorPartId
      // The decoder is created on the first kept chunk and then reused. -1 means there is none, so
      // a failed creation drops this chunk and is tried again on the next.
      if (audioController.decoderId == -1L) {
        audioController.decoderId = GauthAudioCodec.createAudioDecoder(24000, 1, GauthAudioFormat.OPUS.value)
        if (audioController.decoderId == -1L) {
          audioController.wsContext.ensureLogger()
          lLogger.e("${audioController.tag} Failed to create audio decoder.")
          return
        }
      }
      try {
        // Null PCM is logged as a decode failure, and the chunk is not queued.
        val pcm = GauthAudioCodec.audioDecode(audioController.decoderId, audioData, length)
        if (pcm != null) {
          audioController.wsContext.ensureLogger()
          // audioSequence is incremented inside the log template, so it counts only chunks that
          // decoded.
          lLogger.i("${audioController.tag} add audio sequence=${++audioController.audioSequence} isEnd=$isEnd", false)
          // Each decoded chunk is queued. The second argument is true only when the session is
          // neither paused nor muted, so paused=false with muted=true gives false.
          GauthAudioPlayer.addPlayData(
            GPlayerData(isEnd, pcm, subtitleSize, ttsSubtitle),
            !audioController.wsContext.dataCenter.isPaused && !audioController.wsContext.dataCenter.isMuted
          )
          return
        }
        audioController.wsContext.ensureLogger()
        lLogger.e("${audioController.tag} Audio decoding failed.")
      } catch (e: Exception) {
        audioController.wsContext.ensureLogger()
        lLogger.e("${audioController.tag} Error during audio decoding: ${e.message}")
      }
    }

    @Keep
    override fun onBinaryMessageErrorCallback(errorMessage: String) {
      // Only logs, with no isRelease check, so errors are still logged after release.
      wsContext.ensureLogger()
      lLogger.e("[GWsController] onBinaryMessageErrorCallback errorMessage=$errorMessage isRelease=$isRelease", null, true)
    }

    @Keep
    override fun onConnectionError(state: Int, url: String, error: String) {
      // Long lines are split into 3000-character pieces. A 7000-character line becomes Part1/3 and
      // Part2/3 of 3000 and Part3/3 of 1000. There is no release check here.
      val log = "[GWsController] onConnectionError state: $state, url:$url, error:$error, isRelease:$isRelease"
      if (log.length > 3000) {
        val parts = log.chunked(3000)
        parts.forEachIndexed { index, part ->
          wsContext.ensureLogger()
          lLogger.e("[GWsController] onConnectionError-Part${index + 1}/${parts.size} $part", null, true)
        }
      } else {
        wsContext.ensureLogger()
        lLogger.e(log, null, true)
      }
    }

    @Keep
    override fun onLogInfo(logInfo: String) {
      wsContext.ensureLogger()
      lLogger.i("[GWsController] onLogInfo isRelease=$isRelease", false)
      // Each field is optional and is null when its key is missing. The LogIds record is replaced
      // whole on every call, so a field absent this time replaces an earlier value with null.
      if (isRelease) return
      try {
        val jsonObject = JSONObject(logInfo)
        val buildConnectionTime =
          if (jsonObject.has("build_connection_time")) jsonObject.getLong("build_connection_time") else null
        val isBackground =
          if (jsonObject.has("is_background")) jsonObject.getBoolean("is_background") else null
        val traceId = if (jsonObject.has("trace_id")) jsonObject.getString("trace_id") else null
        var logId: String? = null

        // logId is looked up in order: response_header, then request_log.header, then
        // ws_error.request_log.header. A later source is tried only while logId is null or empty.
        if (jsonObject.has("response_header")) {
          val responseHeaderString = jsonObject.getString("response_header")
          // A malformed response_header is logged and skipped here, so the other fields still
          // publish.
          try {
            val responseHeaderObject = JSONObject(responseHeaderString)
            logId = if (responseHeaderObject.has("x-tt-logid")) {
              responseHeaderObject.getString("x-tt-logid")
            } else {
              null
            }
          } catch (e: JSONException) {
            wsContext.ensureLogger()
            lLogger.d("[GWsController] onLogInfo response_header is not a valid JSON: $responseHeaderString", false)
          }
        }
        // A malformed request_log or header here is not caught locally. Its JSONException reaches
        // the outer catch, and nothing is published.
        if (logId.isNullOrEmpty() && jsonObject.has("request_log")) {
          val requestLogString = jsonObject.getString("request_log")
          val requestLogObject = JSONObject(requestLogString)
          if (requestLogObject.has("header")) {
            val headerObject = JSONObject(requestLogObject.getString("header"))
            if (headerObject.has("x-tt-logid")) {
              logId = headerObject.getString("x-tt-logid")
            }
          }
        }

        var code: String? = null
        var errorCodeMessage: String? = null
        // code and message are read as strings from ws_error. A malformed ws_error leaves both
        // null but keeps the rest.
        if (jsonObject.has("ws_error")) {
          val wsErrorString = jsonObject.getString("ws_error")
          try {
            val wsErrorObj = JSONObject(wsErrorString)
            wsContext.ensureLogger()
            lLogger.i("[GWsController] onLogInfo wsError: $wsErrorString wsErrorObj: $wsErrorObj", true)
            if (logId.isNullOrEmpty() && wsErrorObj.has("request_log")) {
              val requestLogString = wsErrorObj.getString("request_log")
              val requestLogObject = JSONObject(requestLogString)
              if (requestLogObject.has("header")) {
                val headerObject = JSONObject(requestLogObject.getString("header"))
                if (headerObject.has("x-tt-logid")) {
                  logId = headerObject.getString("x-tt-logid")
                }
              }
            }
            code = if (wsErrorObj.has("code")) wsErrorObj.getString("code") else null
            errorCodeMessage =
              if (wsErrorObj.has("message")) wsErrorObj.getString("message") else null
          } catch (e: JSONException) {
            wsContext.ensureLogger()
            lLogger.d("[GWsController] onLogInfo response_header is not a valid JSON: $wsErrorString", false)
          }
        }
        val dataCenter = wsContext.dataCenter
        // The write is made under the data center lock, shared with the other holders of that
        // lock.
        dataCenter.lock.withLock {
          dataCenter.logIds.value = LogIds(
            buildConnectionTime,
            isBackground,
            traceId,
            logId,
            code,
            errorCodeMessage
          )
        }
        wsContext.ensureLogger()
        lLogger.i("[GWsController] onLogInfo connTime: $buildConnectionTime isBackground: $isBackground traceId: $traceId logId=$logId code=$code errorCodeMessage=$errorCodeMessage", true)

      } catch (e: JSONException) {
        // Reached when logInfo or a nested request_log is not valid JSON, or a typed getter fails.
        // Nothing is published in that case.
        wsContext.ensureLogger()
        lLogger.d("[GWsController] onLogInfo logInfo is not a valid JSON: $logInfo", false)
      }
    }
  }
}
