/*
 * Hosts the lesson player's web page and answers the bridge calls it sends. Each call is first
 * parsed from its type and JSON data into a LessonBridgeMessage, and a second when then turns that
 * message into a BridgeResult plus side effects. A close request stores a return payload, finishes
 * the activity and may start rating on the activity below. A share request fetches a link under a
 * loading dialog and opens a share panel, one flow at a time through shareInProgress. An input
 * request builds a shadowed input overlay inside the web view container, throttled by
 * nextInputPresentTime, and dismissLessonInput tears it down again; overlayView, inputFrame,
 * dismissGuardView and inputPresented carry that overlay's state between the presenting code, the
 * keyboard listeners and the dismissal.
 */
package com.pribelor.business.lesson.player

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import spark.bridge.LynxCallback
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.lesson.rate.LessonExitType
import com.pribelor.business.lesson.rate.LessonRateDispatcher
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.welsato.common.track.CommonEventTracker
import com.ss.android.business.web.bridge.single.AsyncBridgeMethod
import com.ss.android.business.web.bridge.single.AsyncSendLocalEventBridge
import com.ss.android.business.web.page.SparkContainerFragment
import com.ss.android.business.web.utils.WebUrlUtils
import com.ss.android.common.utility.extension.stringRes
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity
import jsbridge.JsBridge
import app.lifecycle3.ActivityStackManager
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import app.toast.ToastManager
import app.lesson.track.LessonTrackingHelper
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

/**
 * 作用：lesson 播放页使用的 Web 容器 Fragment，处理 lesson 相关的 bridge 消息。
 */
class LessonPlayerFragment : SparkContainerFragment() {

    //输入框容器
    var overlayView: LessonInputOverlayView? = null
    /**
     * Shadow frame that wraps the overlay. This frame, not the overlay, is what gets added to the
     * container, so dismissLessonInput removes it first and falls back to removing the overlay
     * only when the frame has no parent.
     */
    var inputFrame: InputShadowFrame? = null
    /**
     * Full-size clickable view placed under the frame so that taps outside the input land on it
     * instead of the web page; dismissLessonInput removes it and sets it back to null.
     */
    var dismissGuardView: View? = null
    /**
     * Reset to false whenever an overlay is built and whenever it is dismissed; the fragment
     * itself is handed to both keyboard listeners.
     */
    var inputPresented = false
    /**
     * Bridge entry point that getSparkParams hands to the base container. Its handle method is a
     * suspend function run with lifecycleScope, and every view change inside it is posted with
     * MainThreadUtils.postOnMainThread.
     */
    val bridgeHandler: AsyncSendLocalEventBridge = AsyncSendLocalEventBridge(
        object : AsyncBridgeMethod {
            // Works in two stages: the first when only parses type and data into a
            // LessonBridgeMessage, and the second when acts on that message and builds the
            // BridgeResult returned to the page.
            override suspend fun handle(context: IBridgeContext, type: String, data: String): BridgeResult {
                val bridgeMessage = when {
                    type == "closeLessonPage" -> {
                        // A close request fails outright only when data is not a JSON object or
                        // has no lesson id; the id is read as "lessonId" first and then
                        // "lessonID".
                        val json = parseJsonObjectOrNull(data)
                        val lessonId = json
                            ?.let { it.getStringOrNull("lessonId") ?: it.getStringOrNull("lessonID") }
                        if (json == null || lessonId == null) {
                            LessonBridgeMessage.ParamError(
                                type,
                                errorMessage = if (json == null) "data is not a json object" else "lessonId is empty",
                            )
                        } else {
                            // All other close fields are optional. Each one that is missing or
                            // unreadable is added to protocolMissingFields, but the page still
                            // closes.
                            val sessionId = json.getStringOrNull("sessionId")
                            // JSON null counts as missing, and a value that cannot be read as a
                            // number throws inside asDouble, which runCatching turns into null.
                            // Whatever is read is clamped to 0..1, so 1.4 becomes 1.0 and -0.2
                            // becomes 0.0.
                            val percent = runCatching {
                                json.get("percent")?.takeIf { it !is JsonNull }?.asDouble
                            }.getOrNull()
                                ?.coerceIn(0.0, 1.0)
                            val isCompleted = json.getBooleanOrNull("isCompleted")
                            val durationMs = runCatching {
                                // Read the same way as percent but without clamping, so any long
                                // the page sends is kept as it is.
                                json.get("durationMs")?.takeIf { it !is JsonNull }?.asLong
                            }.getOrNull()
                            val exitScene = json.getIntOrNull("exitScene")
                            val protocolMissingFields = buildList {
                                if (sessionId == null) add("sessionId")
                                if (percent == null) add("percent")
                                if (isCompleted == null) add("isCompleted")
                                if (durationMs == null) add("durationMs")
                                // exitScene counts as missing both when it is absent and when
                                // LessonExitType.fromValue does not map its value.
                                if (LessonExitType.fromValue(exitScene) == null) add("exitScene")
                            }
                            LessonBridgeMessage.ClosePage(
                                type,
                                LessonClosePayload(
                                    lessonId = lessonId,
                                    sessionId = sessionId,
                                    percent = percent,
                                    isCompleted = isCompleted,
                                    durationMs = durationMs,
                                    exitScene = exitScene,
                                    exitReason = json.getStringOrNull("exitReason"),
                                    currentPageIndex = json.getIntOrNull("currentPageIndex"),
                                    totalPageCount = json.getIntOrNull("totalPageCount"),
                                    protocolMissingFields = protocolMissingFields,
                                    courseId = json.getStringOrNull("courseId"),
                                    unitId = json.getStringOrNull("unitId"),
                                ),
                            )
                        }
                    }

                    type == "showLessonShare" -> {
                        val json = parseJsonObjectOrNull(data)
                        if (json == null) {
                            LessonBridgeMessage.ParamError(
                                type,
                                errorMessage = "data is not a json object",
                            )
                        } else {
                            // All three share fields are checked before failing, so the error
                            // names every one that is missing, for example "missing imageUrl,
                            // item_type".
                            val missingFields = listOf("lessonId", "imageUrl", "item_type")
                                .filter { json.getStringOrNull(it) == null }
                            if (missingFields.isNotEmpty()) {
                                LessonBridgeMessage.ParamError(
                                    type,
                                    errorMessage = "missing ${missingFields.joinToString()}",
                                )
                            } else {
                                // The three fields were checked as non-null above, so orEmpty
                                // below does not change them here.
                                LessonBridgeMessage.ShowShare(
                                    type,
                                    LessonSharePayload(
                                        lessonId = json.getStringOrNull("lessonId").orEmpty(),
                                        imageUrl = json.getStringOrNull("imageUrl").orEmpty(),
                                        itemType = json.getStringOrNull("item_type").orEmpty(),
                                        isCompleted = json.get("isCompleted")
                                            ?.takeIf { it is JsonPrimitive && it.isBoolean }
                                            ?.asBoolean == true,
                                        title = json.getStringOrNull("title"),
                                        desc = json.getStringOrNull("desc"),
                                    ),
                                )
                            }
                        }
                    }

                    type == "showLessonInput" -> {
                        val json = parseJsonObjectOrNull(data)
                        if (json == null) {
                            LessonBridgeMessage.ParamError(
                                type,
                                errorMessage = "data is not a json object",
                            )
                        } else {
                            LessonBridgeMessage.ShowInput(
                                type,
                                LessonInputConfig(
                                    lessonId = json.getStringOrNull("lessonId")
                                        ?: json.getStringOrNull("lessonID"),
                                    inputRequestId = json.getStringOrNull("inputRequestId"),
                                    placeholder = json.getStringOrNull("placeholder"),
                                    defaultText = json.getStringOrNull("defaultInput").orEmpty(),
                                    styleMode = when (json.getStringOrNull("style")?.trim()?.lowercase(Locale.ROOT)) {
                                        "light" -> LessonInputStyleMode.LIGHT
                                        else -> LessonInputStyleMode.DARK
                                    },
                                    initialSendEnabled = json.getBooleanOrNull("sendEnabled"),
                                ),
                            )
                        }
                    }

                    // Names listed in BRIDGE_METHOD_NAMES but not handled above are answered with
                    // failType unsupported_type, and every other name with unknown_type.
                    BRIDGE_METHOD_NAMES.contains(type) -> LessonBridgeMessage.Unsupported(
                        type,
                        "unsupported_type",
                        "$type is not supported",
                    )

                    else -> LessonBridgeMessage.Unsupported(
                        type,
                        "unknown_type",
                        "$type is unknown",
                    )
                }

                // Every error branch reports to LessonPlayerTechTracker before building its error
                // result, so the page's failure is also tracked on the app side.
                val result = when (bridgeMessage) {
                    is LessonBridgeMessage.ClosePage -> {
                        val payload = bridgeMessage.payload
                        if (payload.protocolMissingFields.isNotEmpty()) {
                            // 任一字段缺失只记录 param_error，不阻断关闭页面。
                            LessonPlayerTechTracker.trackLocalEvent(
                                bridgeName = bridgeMessage.type,
                                lessonID = payload.lessonId,
                                failType = "param_error",
                                errorMessage = "missing ${payload.protocolMissingFields.joinToString()}",
                                durationMs = payload.durationMs,
                            )
                        }
                        // Read directly from the activity intent as a plain string extra, without
                        // the target_tab fallback that buildLessonContext uses.
                        val sourceSegment = activity?.intent?.getStringExtra("source_segment")
                        // The close payload is stored in the holder before the activity is
                        // finished, so it is in place by the time the activity ends.
                        LessonPlayerListenerHolder.listenerRef.set(
                            LessonPlayerReturnPayload(
                                payload,
                                sourceSegment,
                            ),
                        )
                        // Finishing and rating run later on the main thread, so the success result
                        // below goes back to the page before the activity finishes.
                        MainThreadUtils.postOnMainThread {
                            // The fragment may have been detached by the time this runs, so the
                            // activity is read again and the block stops if it is gone.
                            val targetActivity = activity ?: return@postOnMainThread
                            if (targetActivity.isFinishing.not() && targetActivity.isDestroyed.not()) {
                                // The activity below is looked up while the current one is still
                                // alive and unfinished, before finish() is called.
                                val previousActivity = findActivityBelow(targetActivity)
                                targetActivity.finish()
                                // 页面关闭后，在下层页面上弹出评分。
                                if (targetActivity.isFinishing) {
                                    (previousActivity as? BaseActivity)?.let { rateActivity ->
                                        val exitType = LessonExitType.fromValue(payload.exitScene)
                                        // Rating is dispatched only when the exit type maps and
                                        // both session id and duration are present; percent and
                                        // total page count may still be null.
                                        val sessionId = payload.sessionId
                                        val durationMs = payload.durationMs
                                        if (exitType != null && sessionId != null && durationMs != null) {
                                            // Title, subject and type come from the player
                                            // activity's intent and are null when the host is some
                                            // other activity.
                                            val lessonContext = buildLessonContext()
                                            LessonRateDispatcher.dispatch(
                                                rateActivity,
                                                payload.lessonId,
                                                sessionId,
                                                exitType,
                                                durationMs,
                                                payload.percent,
                                                payload.totalPageCount,
                                                lessonContext.lessonTitle,
                                                lessonContext.lessonSubject,
                                                lessonContext.lessonType,
                                                payload.courseId,
                                                payload.unitId,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Success is reported even when fields were missing; missingFields lists
                        // them so the page can see what was absent, and is an empty array when
                        // none were.
                        JSONObject().apply {
                            put("type", bridgeMessage.type)
                            put("status", "success")
                            put("lessonId", payload.lessonId)
                            put("missingFields", JSONArray(payload.protocolMissingFields))
                        }.let { BridgeResult.createSuccessResult(it) }
                    }

                    is LessonBridgeMessage.ShowShare -> {
                        // Suspends until the whole share flow, including the panel, has a result.
                        handleShowLessonShare(bridgeMessage)
                    }

                    is LessonBridgeMessage.ShowInput -> {
                        // 输入框由 Fragment 直接渲染在 WebView 容器中。
                        val config = bridgeMessage.config
                        // The input request is acted on only when the web view container and the
                        // activity both exist; otherwise it fails with presenter_missing.
                        Logger.instance.d(TAG, "handleShowLessonInput $bridgeMessage")
                        val container = webViewContainerView
                        if (container != null && activity != null) {
                            // 500ms 内只允许弹出一次输入框
                            var shouldPresent = true
                            // Throttle loop: a request is dropped while now is before nextAllowed,
                            // otherwise it claims the next 500ms window with compareAndSet.
                            // Example: a call at 1000 with nextAllowed 0 sets 1500 and presents, a
                            // call at 1200 is dropped, and a call at 1600 sets 2100. When two
                            // calls race, only one compareAndSet wins; the other loops and then
                            // sees now < nextAllowed.
                            while (true) {
                                val now = SystemClock.elapsedRealtime()
                                val nextAllowed = nextInputPresentTime.get()
                                if (now < nextAllowed) {
                                    shouldPresent = false
                                    break
                                }
                                if (nextInputPresentTime.compareAndSet(nextAllowed, now + 500L)) {
                                    break
                                }
                            }
                            Logger.instance.d(TAG, "handleShowLessonInput shouldPresent=$shouldPresent")
                            if (shouldPresent) {
                                MainThreadUtils.postOnMainThread {
                                    // An overlay that is already shown is left in place and the
                                    // new request does nothing, even though it has used up a
                                    // throttle window.
                                    if (overlayView == null) {
                                        // Clipping is turned off so that the frame's shadow, which
                                        // can reach below the container through a negative bottom
                                        // margin, is not cut off.
                                        container.clipChildren = false
                                        container.clipToPadding = false
                                        val styleMode = config.styleMode
                                        val frame = InputShadowFrame(container.context, styleMode).apply {
                                            clipChildren = false
                                            clipToPadding = false
                                        }
                                        val overlay = LessonInputOverlayView(container.context, config)
                                        // These owners are set so that code inside the overlay
                                        // that looks them up through the view tree finds this
                                        // fragment and its view lifecycle.
                                        overlay.setViewTreeLifecycleOwner(viewLifecycleOwner)
                                        overlay.setViewTreeViewModelStoreOwner(this@LessonPlayerFragment)
                                        overlay.setViewTreeSavedStateRegistryOwner(this@LessonPlayerFragment)
                                        // On send, the trimmed text goes to the page as a
                                        // lessonInputSubmit event, echoing inputRequestId when one
                                        // was given; then the click is logged and the input is
                                        // dismissed. Text that is empty after trimming is sent as
                                        // an empty string.
                                        overlay.onSend = { content ->
                                            content.trim().let { value ->
                                                webView?.let { webView ->
                                                    val params = JSONObject().apply {
                                                        put("type", "lessonInputSubmit")
                                                        put("inputString", value)
                                                        config.inputRequestId?.let { requestId ->
                                                            put("inputRequestId", requestId)
                                                        }
                                                    }
                                                    JsBridge.sendEvent(
                                                        webView,
                                                        "app.notifyPageRefresh",
                                                        params,
                                                    )
                                                }

                                                // 输入框发送埋点
                                                val openContext = buildLessonContext()
                                                // Tracking prefers the lesson id from the input
                                                // request when it is not blank, and otherwise uses
                                                // the one from the launch context.
                                                val trackLessonId = config.lessonId?.takeIf { it.isNotBlank() } ?: openContext.lessonId
                                                val trackContext = LessonPlayerOpenContext(
                                                    trackLessonId,
                                                    openContext.lessonTitle,
                                                    openContext.lessonSubject,
                                                    openContext.lessonType,
                                                    openContext.sourceSegmentName,
                                                    openContext.fromPage,
                                                    openContext.sessionId,
                                                    openContext.lessonLearnProgress,
                                                )
                                                // Entries whose value is null are filtered out, so
                                                // chapter_count, which is set to null here, is not
                                                // sent.
                                                CommonEventTracker.logClick(
                                                    buttonType = "send_message",
                                                    pageName = "keyboard_popup",
                                                    params =
                                                        mapOf(
                                                            "session_id" to trackContext.sessionId,
                                                            "lesson_id" to trackContext.lessonId,
                                                            "lesson_title" to trackContext.lessonTitle,
                                                            "lesson_subject" to trackContext.lessonSubject,
                                                            "lesson_type" to trackContext.lessonType,
                                                            "chapter_count" to null,
                                                            "lesson_learn_progress" to trackContext.lessonLearnProgress,
                                                        ).filterValues { it != null },
                                                )
                                                // Passes false so that the dismissal hides the
                                                // keyboard itself.
                                                dismissLessonInput(keyboardAlreadyHidden = false)
                                            }
                                        }
                                        // Falls back to the screen width when the container has
                                        // not been laid out yet and reports a width of 0.
                                        val containerWidth = container.width.takeIf { it > 0 }
                                            ?: container.resources.displayMetrics.widthPixels
                                        // Leaves 16dp on each side and caps the input at 676dp.
                                        // Example at density 3 on a 1080px container: 1080 - 48*2
                                        // = 984, and since the cap is 2028px, inputWidth is 984.
                                        val availableWidth = (containerWidth - dpToPx(container.context, 16) * 2).coerceAtLeast(0)
                                        val inputWidth = minOf(dpToPx(container.context, 676), availableWidth)
                                        frame.addView(
                                            overlay,
                                            FrameLayout.LayoutParams(
                                                inputWidth,
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                Gravity.CENTER,
                                            ),
                                        )
                                        // The frame pads itself by shadowPadding on every side, so
                                        // its width adds that padding twice to the input width.
                                        val frameWidth = inputWidth + frame.shadowPadding * 2

                                        val params = FrameLayout.LayoutParams(
                                            frameWidth,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                                        ).apply {
                                            // Keeps the visible input 12dp above the bottom while
                                            // its shadow padding reaches below it, so the margin
                                            // can be negative. Example for DARK at density 3:
                                            // shadowPadding is 78 + 15 = 93, so 36 - 93 = -57.
                                            bottomMargin = dpToPx(container.context, 12) - frame.shadowPadding
                                        }
                                        // Clickable so it swallows taps meant for the web page,
                                        // but it takes no focus and is hidden from accessibility
                                        // services.
                                        val guard = View(container.context).apply {
                                            isClickable = true
                                            isFocusable = false
                                            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                                        }
                                        // The guard is added before the frame, so the frame sits
                                        // above it and receives touches first.
                                        container.addView(
                                            guard,
                                            ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                            ),
                                        )
                                        container.addView(frame, params)
                                        // The state fields are set only after both views are in
                                        // the container.
                                        overlayView = overlay
                                        inputFrame = frame
                                        dismissGuardView = guard
                                        // 延迟 500ms 后点击遮罩才会收起输入框
                                        MainThreadUtils.postDelayed(dismissLock, 500L) {
                                            // The delayed task arms the guard only if this same
                                            // overlay is still shown, so a task left over from an
                                            // earlier overlay does nothing; dismissLessonInput
                                            // also cancels it through dismissLock.
                                            if (overlayView === overlay) {
                                                // The listener removes itself on the first tap and
                                                // only hides the keyboard; it does not call
                                                // dismissLessonInput itself.
                                                guard.setOnClickListener {
                                                    guard.setOnClickListener(null)
                                                    Logger.instance.d(TAG, "input dismiss guard clicked")
                                                    overlay.hideKeyboard()
                                                }
                                            }
                                        }
                                        inputPresented = false
                                        // Shared mutable int handed to the height listener,
                                        // starting at 0 for each new overlay.
                                        val inputBottomCache = Ref.IntRef()
                                        // Registers the keyboard height and visibility listeners
                                        // on the activity window; dismissLessonInput later
                                        // unregisters them by passing null listeners.
                                        KeyBoardDetectorCompat.observeHeightChange(
                                            activity?.window,
                                            LessonPlayerKeyboardListener(
                                                this@LessonPlayerFragment,
                                                inputBottomCache,
                                                frame,
                                            ),
                                            LessonPlayerKeyboardVisibilityListener(
                                                this@LessonPlayerFragment,
                                                frame,
                                            ),
                                            null,
                                        )
                                        // The keyboard is shown last, after the listeners are
                                        // registered, so its first height change is observed.
                                        overlay.showKeyboard()
                                    }
                                }
                            }
                            // Success is returned whether the overlay was built, throttled away or
                            // skipped because one was already shown, so the page cannot tell these
                            // cases apart.
                            JSONObject().apply {
                                put("type", bridgeMessage.type)
                                put("status", "success")
                                put("lessonId", config.lessonId)
                            }.let { BridgeResult.createSuccessResult(it) }
                        } else {
                            // Reached only when the container or the activity is missing at the
                            // time of the request.
                            LessonPlayerTechTracker.trackLocalEvent(
                                bridgeName = bridgeMessage.type,
                                lessonID = config.lessonId,
                                inputRequestId = config.inputRequestId,
                                failType = "presenter_missing",
                                errorMessage = "container or activity is null",
                            )
                            buildErrorResult(
                                type = bridgeMessage.type,
                                failType = "presenter_missing",
                                errorMessage = "container or activity is null",
                            )
                        }
                    }

                    is LessonBridgeMessage.ParamError -> {
                        LessonPlayerTechTracker.trackLocalEvent(
                            bridgeName = bridgeMessage.type,
                            failType = bridgeMessage.failType,
                            errorMessage = bridgeMessage.errorMessage,
                        )
                        buildErrorResult(
                            type = bridgeMessage.type,
                            failType = bridgeMessage.failType,
                            errorMessage = bridgeMessage.errorMessage,
                        )
                    }

                    is LessonBridgeMessage.Unsupported -> {
                        LessonPlayerTechTracker.trackLocalEvent(
                            bridgeName = bridgeMessage.type,
                            failType = bridgeMessage.failType,
                            errorMessage = bridgeMessage.errorMessage,
                        )
                        buildErrorResult(
                            type = bridgeMessage.type,
                            failType = bridgeMessage.failType,
                            errorMessage = bridgeMessage.errorMessage,
                        )
                    }
                }
                return result
            }
        },
        lifecycleScope,
    )
    val shareInProgress = AtomicBoolean(false)
    val dismissLock = Any()
    val nextInputPresentTime = AtomicLong(0L)

    /**
     * 在 Activity 栈中从顶部向下找到当前页面（或其他任务栈的页面），返回其下方第一个仍然存活的页面。
     */
    private fun findActivityBelow(current: Activity): Activity? {
        // Reads the shared activity stack while holding a lock on the ActivityStackManager class.
        synchronized(ActivityStackManager::class.java) {
            val stack = ActivityStackManager.activityStack
            // Scans from the top for the first entry that is the current activity or belongs to
            // another task, then returns the nearest live activity below that entry. Example: with
            // stack [A, B, C] and C current, B finishing and A alive, it returns A. If no live
            // activity is below that entry, or no entry matches, the result is null.
            for (index in stack.indices.reversed()) {
                val item = stack[index]
                if (item == current || item.taskId != current.taskId) {
                    for (lowerIndex in index - 1 downTo 0) {
                        val lower = stack[lowerIndex]
                        // Entries may be null, and finishing or destroyed activities are skipped.
                        if (lower != null && lower.isFinishing.not() && lower.isDestroyed.not()) {
                            return lower
                        }
                    }
                    break
                }
            }
        }
        return null
    }

    /**
     * Builds tracking and rating context from the launching intent. A LessonPlayerActivity
     * supplies the full set of fields, while any other host yields only the lesson id and source
     * segment.
     */
    fun buildLessonContext(): LessonPlayerOpenContext {
        val playerActivity = activity as? LessonPlayerActivity
        return if (playerActivity != null) {
            // The default of -1 and any other negative value are treated as no progress and stored
            // as null.
            val progress = playerActivity.intent.getIntExtra("lesson_learn_progress", -1).takeIf { it >= 0 }
            val lessonId = playerActivity.readStringParam("lesson_id").orEmpty()
            val lessonTitle = playerActivity.intent.getStringExtra("lesson_title")
            val lessonSubject = playerActivity.intent.getStringExtra("lesson_subject")
            val lessonType = playerActivity.intent.getStringExtra("lesson_type")
            // When source_segment is absent, target_tab is mapped through LessonSegment and the
            // enum name is used, or null if it does not map.
            val sourceSegment = playerActivity.readStringParam("source_segment")
                ?: LessonSegment.fromRouteTargetTab(playerActivity.readStringParam("target_tab"))?.name
            val fromPage = playerActivity.intent.getStringExtra("from_page")
            val sessionId = playerActivity.intent.getStringExtra("lesson_session_id")
            LessonPlayerOpenContext(
                lessonId,
                lessonTitle,
                lessonSubject,
                lessonType,
                sourceSegment,
                fromPage,
                sessionId,
                progress,
            )
        } else {
            // A missing lesson id becomes an empty string rather than null.
            val lessonId = activity?.intent?.getStringExtra("lesson_id").orEmpty()
            val sourceSegment = activity?.intent?.getStringExtra("source_segment")
            LessonPlayerOpenContext(lessonId, null, null, null, sourceSegment, null, null, null)
        }
    }

    /**
     * Tears the input down in order: cancel the pending guard task, remove the guard, hide the
     * keyboard if asked, unregister the keyboard and insets listeners, remove the views, clear the
     * state, then restore the window. The guard is removed even when there is no overlay, and a
     * second call returns after that step.
     */
    fun dismissLessonInput(keyboardAlreadyHidden: Boolean) {
        Logger.instance.d(TAG, "dismissLessonInput keyboardAlreadyHidden=$keyboardAlreadyHidden")
        // Cancels the 500ms guard-arming task posted with the same dismissLock token, so a guard
        // listener is not attached after dismissal.
        MainThreadUtils.cancel(dismissLock)
        dismissGuardView?.let { guard ->
            (guard.parent as? ViewGroup)?.removeView(guard)
            dismissGuardView = null
        }
        val overlay = overlayView ?: return
        val frame = inputFrame
        // Callers pass true when the keyboard is already down, so it is not hidden a second time.
        if (!keyboardAlreadyHidden) {
            overlay.hideKeyboard()
        }
        // Passing null listeners unregisters the keyboard observers set when the overlay was
        // shown, and the insets listener on the decor view is cleared as well.
        activity?.window?.let { window ->
            KeyBoardDetectorCompat.observeHeightChange(window, null, null, null)
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
        }
        // Removing the frame takes the overlay with it; the overlay is removed directly only when
        // the frame is missing or has no parent.
        val frameParent = frame?.parent as? ViewGroup
        if (frameParent != null) {
            frameParent.removeView(frame)
        } else {
            (overlay.parent as? ViewGroup)?.removeView(overlay)
        }
        overlayView = null
        inputFrame = null
        inputPresented = false
        (activity as? LessonPlayerActivity)?.let { playerActivity ->
            val restorer = LessonPlayerWindowRestorer(playerActivity)
            // The same restorer runs on the decor view's next message and again 500ms later; it is
            // posted only when the host is a LessonPlayerActivity.
            playerActivity.window.decorView.post(restorer)
            playerActivity.window.decorView.postDelayed(restorer, 500L)
        }
    }

    /**
     * The loading dialog is cancelled in finally, so it closes whether the request returns, throws
     * or is cancelled.
     */
    suspend fun fetchShareLinkWithLoading(activity: FragmentActivity, payload: LessonSharePayload): LessonShareLinkResult {
        GlobalLoadingHelper.showLoading(activity, focusable = true)
        try {
            return LessonShareLinkRemoteDataSource().fetchSharePageUrl(payload)
        } finally {
            GlobalLoadingHelper.cancelLoading()
        }
    }

    /**
     * Runs one share flow at a time: fetch a share link, open the share panel, and map each
     * outcome, including exceptions, to a success, fail or cancel result.
     */
    suspend fun handleShowLessonShare(message: LessonBridgeMessage.ShowShare): BridgeResult {
        val payload = message.payload
        val hostActivity = activity
        // A missing or finishing activity gives a cancel result, not a failure, and nothing is
        // tracked.
        if (hostActivity == null || hostActivity.isFinishing) {
            return buildCancelResult(message.type, payload.lessonId, null, "activity is unavailable")
        }
        // Only the caller that moves the flag from false to true continues; a second request
        // during a running flow returns cancel at once.
        if (!shareInProgress.compareAndSet(false, true)) {
            return buildCancelResult(message.type, payload.lessonId, null, "share flow is in progress")
        }
        val shareLink = try {
            fetchShareLinkWithLoading(hostActivity, payload)
        } catch (e: CancellationException) {
            shareInProgress.set(false)
            return buildCancelResult(message.type, payload.lessonId, null, e.message ?: "share link request canceled")
        } catch (e: Exception) {
            // The flag is cleared here because the finally below covers only the panel step.
            shareInProgress.set(false)
            val errorMessage = e.message ?: e.javaClass.simpleName
            LessonPlayerTechTracker.trackLocalEvent(
                bridgeName = message.type,
                lessonID = payload.lessonId,
                failType = "sharelink_failed",
                errorMessage = errorMessage,
            )
            ToastManager.show(
                ToastManager.Config(hostActivity, 0),
                stringRes(R.string.gauth_tutor_connection_unstable),
            )
            // No sharePageUrl is included because no link was fetched.
            return buildShareFailResult(message.type, payload.lessonId, "sharelink_failed", errorMessage, null, null)
        }
        return try {
            // The panel result is mapped one to one: Success gives success with its channel,
            // Failure is tracked and gives fail, and Cancel gives cancel with the fetched URL.
            when (val shareResult = LessonSharePanelPresenter.show(hostActivity, payload, shareLink, buildLessonContext(), false)) {
                is LessonSharePanelResult.Success -> buildShareSuccessResult(
                    message.type,
                    payload.lessonId,
                    shareLink,
                    shareResult.channel,
                )

                is LessonSharePanelResult.Failure -> {
                    LessonPlayerTechTracker.trackLocalEvent(
                        bridgeName = message.type,
                        lessonID = payload.lessonId,
                        failType = shareResult.failType,
                        errorMessage = shareResult.errorMessage,
                    )
                    buildShareFailResult(
                        message.type,
                        payload.lessonId,
                        shareResult.failType,
                        shareResult.errorMessage,
                        shareLink.sharePageUrl,
                        shareResult.channel,
                    )
                }

                is LessonSharePanelResult.Cancel -> buildCancelResult(
                    message.type,
                    payload.lessonId,
                    shareLink.sharePageUrl,
                    shareResult.errorMessage,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation while the panel is open is reported as cancel with the already fetched
            // URL.
            buildCancelResult(message.type, payload.lessonId, shareLink.sharePageUrl, e.message ?: "share link request canceled")
        } catch (e: Exception) {
            val errorMessage = e.message ?: e.javaClass.simpleName
            LessonPlayerTechTracker.trackLocalEvent(
                bridgeName = message.type,
                lessonID = payload.lessonId,
                failType = "share_action_failed",
                errorMessage = errorMessage,
            )
            buildShareFailResult(message.type, payload.lessonId, "share_action_failed", errorMessage, shareLink.sharePageUrl, null)
        } finally {
            // Clears the flag after every outcome of the panel step, including exceptions.
            shareInProgress.set(false)
        }
    }

    override fun onDestroyView() {
        // The input is dismissed before the base class tears the view down, so the overlay views,
        // window listeners and guard task are cleared while the activity window is still
        // reachable.
        dismissLessonInput(false)
        super.onDestroyView()
    }

    /**
     * The bridge handler is what this container supplies as its params.
     */
    override fun getSparkParams(): LynxCallback = bridgeHandler

    /**
     * 作用：URL 合法时才执行基类逻辑。
     */
    override fun onFragmentShow() {
        if (!isWebUrlValid()) {
            return
        }
        super.onFragmentShow()
    }

    override fun setToolbarVisible(visible: Boolean) {
        // Same URL check as onFragmentShow: with an invalid URL the toolbar state is left
        // unchanged and the error view is shown instead.
        if (!isWebUrlValid()) {
            return
        }
        super.setToolbarVisible(visible)
    }

    /**
     * closedByBridge is set before exitPage; with any other host activity this does nothing.
     */
    fun onCloseWebPage() {
        (activity as? LessonPlayerActivity)?.let { playerActivity ->
            playerActivity.closedByBridge = true
            playerActivity.exitPage(false)
        }
    }

    /**
     * 作用：在页面加载失败后展示错误视图。
     * 入参：failType 失败类型，errorMessage 错误信息
     * 返回：无
     */
    override fun onLoadFailed(failType: String, errorMessage: String) {
        super.onLoadFailed(failType, errorMessage)
        showErrorView(webView, "", 0)
    }

    /**
     * 作用：校验当前 URL 是否为 http/https 且通过 URL 校验。
     * 入参：无
     * 返回：是否为合法 URL；不合法时隐藏 loading 并展示错误视图。
     */
    fun isWebUrlValid(): Boolean {
        // A null URL gives a null scheme, and equals on a null String? returns false, so it is
        // treated as invalid.
        val uri = url?.let { Uri.parse(it) }
        val scheme = uri?.scheme
        val isValidScheme = scheme.equals("https", ignoreCase = true) ||
            scheme.equals("http", ignoreCase = true)
        // Both checks must pass; every failed call hides loading and shows the error view again as
        // a side effect.
        if (isValidScheme && WebUrlUtils.isUrlAuthorized(url)) {
            return true
        }
        hideLoading()
        showErrorView(webView, "", 0)
        return false
    }

    companion object {
        private const val TAG = "LessonPlayerFragment"

        /**
         * Builds a fail result whose message appears both as the error text and inside the params;
         * sharePageUrl and channel are added only when known.
         */
        @JvmStatic
        fun buildShareFailResult(
            type: String,
            lessonId: String,
            failType: String,
            errorMessage: String,
            sharePageUrl: String?,
            channel: LessonShareChannel?,
        ): BridgeResult {
            val params = JSONObject().apply {
                put("type", type)
                put("status", "fail")
                put("lessonId", lessonId)
                if (sharePageUrl != null) {
                    put("sharePageUrl", sharePageUrl)
                }
                put("failType", failType)
                put("errorMessage", errorMessage)
                if (channel != null) {
                    put("channel", channel.resultValue)
                }
            }
            return BridgeResult.createErrorResult(errorMessage, params)
        }

        @JvmStatic
        fun buildShareSuccessResult(
            type: String,
            lessonId: String,
            shareLink: LessonShareLinkResult,
            channel: LessonShareChannel,
        ): BridgeResult {
            // Success results always carry the fetched share URL and the channel the user picked.
            return JSONObject().apply {
                put("type", type)
                put("status", "success")
                put("lessonId", lessonId)
                put("sharePageUrl", shareLink.sharePageUrl)
                put("channel", channel.resultValue)
            }.let { BridgeResult.createSuccessResult(it) }
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            // Rounds to the nearest pixel by adding 0.5 before truncating. Example: 12dp at
            // density 2.625 is 31.5 + 0.5 = 32.
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun buildErrorResult(type: String, failType: String, errorMessage: String): BridgeResult {
            val params = JSONObject().apply {
                put("type", type)
                put("status", "fail")
                put("failType", failType)
                put("errorMessage", errorMessage)
            }
            return BridgeResult.createErrorResult(errorMessage, params)
        }

        @JvmStatic
        fun buildCancelResult(type: String, lessonId: String, sharePageUrl: String?, message: String): BridgeResult {
            // A cancel is encoded as a fail result with failType "cancel" and no channel.
            return buildShareFailResult(type, lessonId, "cancel", message, sharePageUrl, null)
        }
    }

    /**
     * 输入框外层容器，负责绘制圆角阴影。
     */
    class InputShadowFrame(context: Context, styleMode: LessonInputStyleMode) : FrameLayout(context) {
        /**
         * Records whether the current gesture began in the bottom shadow strip, and is cleared
         * again at its end.
         */
        var touchConsumed = false
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val shadowRect = RectF()
        val cornerRadius: Float
        val shadowSpread: Int
        val shadowPadding: Int

        init {
            val density = context.resources.displayMetrics.density
            // Corner radius is 24dp rounded to a whole pixel.
            cornerRadius = (24 * density + 0.5f).toInt().toFloat()
            // LIGHT uses a fainter, tighter shadow than DARK; opacity is 0..1 and radius and
            // spread are in dp.
            val metrics = when (styleMode) {
                LessonInputStyleMode.LIGHT -> ShadowMetrics(0.18f, 20, 2)
                LessonInputStyleMode.DARK -> ShadowMetrics(0.56f, 26, 5)
            }
            val radiusDp = metrics.radiusDp
            shadowSpread = (metrics.spreadDp * density + 0.5f).toInt()
            // Padding is the blur radius plus the spread, so the shadow fits inside the frame.
            // Example for DARK at density 2: 52 + 10 = 62px.
            shadowPadding = (radiusDp * density + 0.5f).toInt() + shadowSpread
            setWillNotDraw(false)
            // Shadow layers on shapes are not drawn with hardware acceleration on older Android
            // versions, so the frame draws in software.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setPadding(shadowPadding, shadowPadding, shadowPadding, shadowPadding)
            shadowPaint.style = Paint.Style.FILL
            // The fill itself is almost fully transparent; because the shadow colour below is not
            // opaque, the shadow takes its alpha from that colour and stays visible.
            shadowPaint.color = Color.argb(1, 0, 0, 0)
            // Blur radius is the style's radiusDp in pixels, and the colour alpha is opacity *
            // 255, for example 0.56 gives 142.
            shadowPaint.setShadowLayer(
                (radiusDp * density + 0.5f).toInt().toFloat(),
                0f,
                0f,
                Color.argb((metrics.opacity * 255).toInt(), 0, 0, 0),
            )
        }

        override fun onDraw(canvas: Canvas) {
            // The shadow rectangle is the content area grown by the spread on each side. Example:
            // width 1000, padding 62 and spread 10 give left 52 and right 948.
            shadowRect.set(
                paddingLeft.toFloat() - shadowSpread,
                paddingTop.toFloat() - shadowSpread,
                width.toFloat() - paddingRight + shadowSpread,
                height.toFloat() - paddingBottom + shadowSpread,
            )
            // The shadow is drawn before super.onDraw and before the children, so it stays behind
            // the input.
            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)
            super.onDraw(canvas)
        }

        // 按下位置在底部阴影区域时拦截整个触摸序列
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // A gesture that starts in the bottom padding strip is claimed in full; a down
            // anywhere else returns false, so the touch can reach the views behind, such as the
            // guard.
            return when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchConsumed = event.y >= height - paddingBottom
                    touchConsumed
                }

                // The end of a gesture returns the stored flag one last time and clears it for the
                // next gesture.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val consumed = touchConsumed
                    touchConsumed = false
                    consumed
                }

                else -> touchConsumed
            }
        }

        /**
         * Per-style shadow settings: opacity from 0 to 1, with blur radius and spread given in dp.
         */
        data class ShadowMetrics(
            val opacity: Float,
            val radiusDp: Int,
            val spreadDp: Int,
        )
    }
}
