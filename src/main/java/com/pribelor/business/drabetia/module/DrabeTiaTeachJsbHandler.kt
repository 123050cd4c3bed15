/*
 * Routes async bridge calls by method name through a fixed chain of stages, and all but one return
 * an empty success result. Chat keyboard methods go first to host.chatInputManager. Next,
 * language_check_record_auth goes to AudioPermissionJsbHandler, and send_socket_msg forwards an
 * event over EhiWsClient. The audioStateController then gets a chance to claim the name. Finally,
 * update_tea_params may store a sessionId in viewModel.pageUrl. A name claimed by an earlier stage
 * never reaches a later one, and unknown names still report success.
 */
package com.pribelor.business.drabetia.module

import android.app.Activity
import android.view.View
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.drabetia.jsb.DrabeTiaKeyboardListener
import com.pribelor.business.drabetia.jsb.ShowInputRunnable
import com.pribelor.business.drabetia.manager.DrabeTiaAudioStateController
import com.pribelor.business.drabetia.manager.DrabeTiaStateHolder
import com.ss.android.business.web.bridge.single.AsyncBridgeMethod
import com.ss.android.business.web.bridge.single.AudioPermissionJsbHandler
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.edgetoedge.createActivityImeHeightResolver
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import logging.Logger
import org.json.JSONObject

/**
 * 异步 JSB 分发器：通过方法名路由到具体实现，统一返回 [BridgeResult]。
 */
class DrabeTiaTeachJsbHandler(
    private val host: DrabeTiaTeachModule
) : AsyncBridgeMethod {

    override suspend fun handle(
        context: IBridgeContext,
        methodName: String,
        params: String
    ): BridgeResult {
        Logger.instance.i("DrabeTiaTeachModule", "asyncSendLocalEvent: $methodName, $params")

        // The when yields true only for the three keyboard methods, so any other name falls
        // through to the later stages.
        val chatInputHandled = host.chatInputManager.let { manager ->
            when (methodName) {
                "open_chat_keyboard" -> {
                    // If the view's context is not an Activity, nothing is shown, but the call
                    // still counts as handled and returns success.
                    val activity = manager.chatInputView.context as? Activity
                    if (activity != null) {
                        // 首次打开时注册键盘监听
                        if (!manager.isKeyboardListenerAdded) {
                            // The flag is set before binding, so the keyboard listener is bound at
                            // most once per manager. Later opens skip straight to making the view
                            // visible.
                            manager.isKeyboardListenerAdded = true
                            manager.ensureInputViewInited()
                            KeyBoardDetectorCompat.bindKeyboardListener(
                                activity.window,
                                DrabeTiaKeyboardListener(manager),
                                null,
                                activity.createActivityImeHeightResolver()
                            )
                        }
                        manager.chatInputView.visibility = View.VISIBLE
                        // Showing the input is posted to the view's queue, so it runs after the
                        // visibility change has been applied.
                        manager.chatInputView.post(ShowInputRunnable(manager))
                    }
                    true
                }
                "hide_chat_keyboard" -> {
                    manager.chatInputView.setKeyboardShown(false)
                    manager.chatInputView.visibility = View.GONE
                    true
                }
                "clear_chat_keyboard_text" -> {
                    // Both the buffered pendingText and the view's text are cleared. The view is
                    // initialised first, and the safe call skips the clear if inputView is still
                    // null.
                    manager.pendingText = ""
                    manager.ensureInputViewInited()
                    manager.chatInputView.inputView?.setText("")
                    true
                }
                else -> false
            }
        }
        if (chatInputHandled) {
            return BridgeResult.Companion.createSuccessResult(JSONObject())
        }

        // 麦克风/语音识别授权：走共享 AudioPermissionJsbHandler 检查后返回结果
        if (methodName == "language_check_record_auth") {
            // This is the only path whose result comes from another handler instead of an empty
            // success. The context cast gives null when host.context is not an Activity.
            return AudioPermissionJsbHandler.handleAudioPermission(
                host.context as? Activity, params
            )
        }

        // 发送 socket 消息；释放后不再转发到 WS
        val stateHolder =
            host.viewModel.wsManager.context.sendSignalController
        if (methodName == "send_socket_msg") {
            Logger.instance.i(
                "DrabeTiaSendSignalController",
                "sendTextMessage: $params isRelease=${stateHolder.isActive}"
            )
            // If the event key is missing, an empty string is sent as the event.
            val map = GsonUtils.fromJsonToStringMap(params)
            val event = map["event"] ?: ""
            // The message is forwarded only while isActive is false. Send errors are logged and
            // swallowed, so the bridge still reports success.
            if (!stateHolder.isActive) {
                try {
                    EhiWsClient.sendTextAsync(
                        event,
                        "language_study"
                    )
                } catch (e: Exception) {
                    Logger.instance.e(
                        "DrabeTiaSendSignalController",
                        "sendTextMessage error: $e"
                    )
                }
            }
            return BridgeResult.Companion.createSuccessResult(JSONObject())
        }

        // 音频相关请求委托给 AudioStateController 处理
        if (host.viewModel.wsManager.context.audioStateController
                .handleMessage(methodName, params)
        ) {
            // The early return happens only when the controller reports that it handled the
            // method.
            return BridgeResult.Companion.createSuccessResult(JSONObject())
        }

        when (methodName) {
            "update_tea_params" -> {
                // Empty params skip parsing, and malformed JSON is logged as a warning. A missing
                // sessionId reads as "" from optString, which leaves pageUrl unchanged.
                if (params.isNotEmpty()) {
                    runCatching {
                        val sessionId = JSONObject(params).optString("sessionId")
                        if (sessionId.isNotEmpty()) {
                            host.viewModel.pageUrl = sessionId
                            Logger.instance.i(
                                "DrabeTiaTeachModule",
                                "handleUpdateTeaParams sessionId updated, sessionId= $sessionId"
                            )
                        }
                    }.onFailure {
                        Logger.instance.w(
                            "DrabeTiaTeachModule",
                            "handleUpdateTeaParams parse failed: ${it.message}"
                        )
                    }
                }
            }
        }

        // The fallback success covers update_tea_params and every unrecognised method name.
        return BridgeResult.Companion.createSuccessResult(JSONObject())
    }
}
