/*
 * Dispatches downward websocket messages on their action. Blackboard data is reduced by reflection
 * to its NameAlias-named non-null fields and sent to the module's web view. Subtitle text goes to
 * the bottom view. AI answer start and end drive the animation manager, whose aiVoiceLottieActive
 * flag decides which animations run.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.bytedance.rpc.model.kotlin.BoardMessageMsg
import com.pribelor.business.glivetutor.bizui.viewmodel.CommonDownwardData
import com.pribelor.business.glivetutor.bizui.viewmodel.WebsocketAction
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.show
import app.binding3.NameAlias
import com.airbnb.lottie.RenderMode
import jsbridge.JsBridge
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import org.json.JSONObject

/**
 * websocket downward event collector.
 */
class WsDownwardCollector<T>(private val module: ElsaZoTutorTeachModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for anything other than CommonDownwardData; after it,
        // value is smart-cast for the rest of the method.
        value as CommonDownwardData
        AppLogger.info("tutor teach module received wsDownwardEvent: $value")
        // Actions other than these four fall into the empty else branch and are only logged.
        when (value.action) {
            WebsocketAction.BLACKBOARD -> {
                (value.data as? BoardMessageMsg)?.let {
                    AppLogger.info("tutor teach module received blackboard: $it")
                    // The message is serialized with Gson and reparsed into the JSONObject that
                    // BlackboardJSBData is built from.
                    val blackboardData = BlackboardJSBData(JSONObject(GsonUtils.toJsonString(it)))
                    AppLogger.info("tutor teach module sendBlackboardJsb: $blackboardData")
                    // collect non-null values of fields annotated with a non-empty JSB name
                    val fieldMap = LinkedHashMap<String, Any>()
                    try {
                        val declaredFields = blackboardData.javaClass.declaredFields
                        if (declaredFields.isNotEmpty()) {
                            for (field in declaredFields) {
                                val annotation = field.getAnnotation(NameAlias::class.java)
                                if (annotation != null) {
                                    val name = annotation.value
                                    if (name.isNotEmpty()) {
                                        field.isAccessible = true
                                        val fieldValue = field.get(blackboardData)
                                        // Null fields are left out, so the web side sees the key
                                        // missing rather than set to null.
                                        if (fieldValue != null) {
                                            fieldMap[name] = fieldValue
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        AppLogger.error("JSBEventUtils", e)
                    }
                    JsBridge.sendEvent(
                        module.webView,
                        "app.blackboardEvent",
                        JSONObject(fieldMap as Map<*, *>)
                    )
                }
            }
            WebsocketAction.SUBTITLE -> {
                (value.data as? String)?.let {
                    AppLogger.info("tutor teach module received subtitle: $it")
                    module.teachBinding.bottomView.apply {
                        // Visibility follows the view model's current isSubTitleOn setting rather
                        // than forcing the subtitle on.
                        changeSubtitleVisible(module.viewModel.isSubTitleOn)
                        hideTips()
                        updateSubtitle(it, false)
                    }
                }
            }
            WebsocketAction.AI_ANSWER_END -> {
                AppLogger.info("tutor teach module ai answer end.")
                val animManager = module.animManager.value
                // If no AI voice Lottie is active there is nothing to hide, so the event is only
                // logged.
                if (!animManager.aiVoiceLottieActive) {
                    AppLogger.info("anim manager hide ai voice anim return, because ai anim is not playing.")
                } else {
                    AppLogger.info("anim manager hide ai voice anim.")
                    // Both animators are cancelled first so that the hide animator restarts from
                    // its beginning; aiVoiceLottieActive is not changed here.
                    if (animManager.aiVoiceLottieShowAnim.isRunning) {
                        animManager.aiVoiceLottieShowAnim.cancel()
                    }
                    if (animManager.aiVoiceLottieHideAnim.isRunning) {
                        animManager.aiVoiceLottieHideAnim.cancel()
                    }
                    animManager.aiVoiceLottieHideAnim.start()
                }
            }
            WebsocketAction.AI_ANSWER_START -> {
                AppLogger.info("tutor teach module ai answer start.")
                val animManager = module.animManager.value
                AppLogger.info("anim manager show ai voice anim.")
                // Cancelling both animators stops a hide that is still running from a previous
                // answer end.
                if (animManager.aiVoiceLottieShowAnim.isRunning) {
                    animManager.aiVoiceLottieShowAnim.cancel()
                }
                if (animManager.aiVoiceLottieHideAnim.isRunning) {
                    animManager.aiVoiceLottieHideAnim.cancel()
                }
                // The Lotties are loaded and started only while inactive, so a repeated start
                // event leaves playback running. Both Lotties begin fully transparent.
                if (!animManager.aiVoiceLottieActive) {
                    AppLogger.info("anim manager play ai voice lottie.")
                    animManager.aiVoiceLottieActive = true
                    animManager.binding.backgroundEdgeLottie.apply {
                        setAnimation("g_live_tutor/putong_SiZhouLiuGuang.json")
                        renderMode = RenderMode.HARDWARE
                        alpha = 0f
                        show()
                        playAnimation()
                    }
                    animManager.teachContainerInclude.aiVoiceLottie.apply {
                        setAnimation("g_live_tutor/putong_AiShuoHua.json")
                        renderMode = RenderMode.HARDWARE
                        alpha = 0f
                        show()
                        playAnimation()
                    }
                }
            }
            else -> {}
        }
    }
}
