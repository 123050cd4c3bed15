package com.pribelor.business.lesson.ugc

import android.app.Activity
import com.bytedance.sdk.bridge.model.BridgeResult
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * An object of the function type, so it can be passed directly as the bridge's eventDispatcher.
 */
internal object CreateLocalEventJsbHandler : (Activity?, String, String, String) -> BridgeResult {
    override fun invoke(
        activity: Activity?,
        eventSource: String,
        type: String,
        data: String,
    ): BridgeResult {
        val eventResult = when (type) {
            "lesson_ugc_create_success" -> {
                // Malformed text or any non-object JSON, such as an array or a bare string,
                // becomes null and then a param error.
                val jsonObject = runCatching {
                    JsonParser.parseString(data).asJsonObject
                }.getOrNull()
                if (jsonObject == null) {
                    LessonUgcCreateResult.ParamError(type, errorMessage = "data is not a json object")
                } else {
                    // A missing, JSON null, non-primitive or whitespace-only lesson_id becomes
                    // null. For example, " 42 " becomes "42", and the number 42 also becomes "42".
                    val lessonId = runCatching {
                        jsonObject.get("lesson_id")
                            ?.takeUnless { it is JsonNull }
                            ?.asString
                            ?.trim()
                            ?.takeIf { it.isNotEmpty() }
                    }.getOrNull()
                    val quotaConsumed = runCatching {
                        // 仅接受 JSON 布尔值 true
                        jsonObject.get("quota_consumed")
                            ?.takeUnless { it is JsonNull }
                            ?.let { it is JsonPrimitive && it.asJsonPrimitive.toString() == "true" }
                            ?: false
                    }.getOrDefault(false)
                    val payload = LessonUgcCreateSuccessPayload(
                        lessonId = lessonId,
                        quotaConsumed = quotaConsumed,
                    )
                    // lessonId is already trimmed and non-empty or null, so this only rejects
                    // null.
                    if (!lessonId.isNullOrBlank()) {
                        LessonUgcCreateResult.CreateSuccess(type, payload)
                    } else {
                        LessonUgcCreateResult.ParamError(type, errorMessage = "lesson_id is empty")
                    }
                }
            }

            else -> LessonUgcCreateResult.Unsupported(type, errorMessage = "$type is not supported")
        }

        return when (eventResult) {
            is LessonUgcCreateResult.CreateSuccess -> {
                // Locking the bus keeps cachedStatus consistent with the order of emitted events
                // when calls run concurrently.
                synchronized(LessonUgcEventBus.INSTANCE) {
                    val event = LessonUgcCreatePendingResult(
                        payload = eventResult.payload,
                        source = eventSource,
                        createdAtMs = System.currentTimeMillis()
                    )
                    LessonUgcEventBus.cachedStatus = event
                    // tryEmit never suspends. If it cannot deliver, the event is still kept in
                    // cachedStatus.
                    LessonUgcEventBus.eventFlow.tryEmit(event)
                }
                // Quota consumption runs on the launcher's IO scope. Its outcome never changes
                // this success response.
                if (eventResult.payload.quotaConsumed) {
                    LessonUgcEntryLauncher.scope.launch {
                        consumeUgcLessonQuotaAsync()
                    }
                }
                // Any running poll is cancelled before the flag and status are set, and polling
                // restarts last with trigger create_success.
                LessonUgcStatusManager.cancelPolling()
                LessonUgcStatusManager.createSuccessPending.set(true)
                LessonUgcStatusManager.stateFlow.update {
                    it.copy(
                        hasCreatedLesson = true,
                        isPolling = true,
                        lastFailType = null,
                        lastErrorMessage = null,
                    )
                }
                LessonUgcStatusManager.reportEvent(reason = "create_success")
                LessonUgcTracker.trackLocalEvent(
                    localEventType = eventResult.type,
                    success = true,
                    lessonId = eventResult.payload.lessonId,
                )
                val resultJson = JSONObject().apply {
                    put("type", eventResult.type)
                    put("status", "success")
                    // lessonId is non-null on this path. The NULL fallback only satisfies the
                    // nullable type.
                    put("lesson_id", eventResult.payload.lessonId ?: JSONObject.NULL)
                }
                BridgeResult.createSuccessResult(resultJson)
            }

            is LessonUgcCreateResult.ParamError -> {
                LessonUgcTracker.trackLocalEvent(
                    localEventType = eventResult.type,
                    success = false,
                    failType = eventResult.failType,
                    errorMessage = eventResult.errorMessage,
                )
                failureResult(
                    type = eventResult.type,
                    failType = eventResult.failType,
                    errorMessage = eventResult.errorMessage,
                )
            }

            is LessonUgcCreateResult.Unsupported -> {
                LessonUgcTracker.trackLocalEvent(
                    localEventType = eventResult.type,
                    success = false,
                    failType = eventResult.failType,
                    errorMessage = eventResult.errorMessage,
                )
                failureResult(
                    type = eventResult.type,
                    failType = eventResult.failType,
                    errorMessage = eventResult.errorMessage,
                )
            }
        }
    }

    /**
     * Shared by both error variants. errorMessage is both the bridge error message and a JSON
     * field.
     */
    private fun failureResult(
        type: String,
        failType: String,
        errorMessage: String,
    ): BridgeResult {
        val resultJson = JSONObject().apply {
            put("type", type)
            put("status", "fail")
            put("failType", failType)
            put("errorMessage", errorMessage)
        }
        return BridgeResult.createErrorResult(errorMessage, resultJson)
    }
}
