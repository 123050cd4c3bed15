/*
 * Pushes native tutor-chat state (visibility, tab, answer mode, keyboard insets, queued payloads,
 * study chat changes) into a hybrid page's WebView through JsBridge. sendEvent is the single exit
 * point; every other method builds a JSONObject and ends in it, directly or through the
 * pendingEvents batcher or the history strategy. Tab and answer-mode changes only record a pending
 * value while webReady is false, and the last* fields suppress repeated sends but change only
 * after a successful send. release resets this state, and clearCurrent=true also drops chat ids,
 * history exclusions and keyboard metrics.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.webkit.WebView
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryBridgeStrategy
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger
import com.pribelor.common.business.chatinput.media.ChatInputUploadBatcher
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.android.service.lynx.LynxPageView
import jsbridge.JsBridge
import logging.AppLog
import org.json.JSONObject

/**
 * 桥接控制器：负责事件发送与链路协调。
 */
class TutorChatBridgeController(
  internal val routePayload: TutorChatRoutePayload,
  private val hybridKitViewProvider: () -> LynxPageView?,
  internal val experimentEnabledProvider: () -> Boolean = { false },
  internal val currentTabProvider: () -> String = { TAB_STUDY },
  internal val answerModeProvider: () -> String = { ANSWER_MODE_FAST },
  private val answerModeEnabledProvider: () -> Boolean = { false },
  internal val historyStrategy: TutorChatHistoryBridgeStrategy?
) {
  internal val tracker = TutorChatBridgeLogger(routePayload.scene)

  // While false, changeTab and changeAnswerMode only store their target in the pending fields
  // instead of sending.
  internal var webReady: Boolean = false
  internal var dirty: Boolean = false
  // Null means the state is unknown, so the first setWebViewVisibility call always sends.
  private var lastVisible: Boolean? = null
  internal var lastTabMode: String? = null
  internal var pendingTabMode: String? = null
  private var lastAnswerMode: String? = null
  private var pendingAnswerMode: String? = null

  // Queued payloads from dispatchEvent leave through this callback, always tagged with reason
  // "pending_image".
  internal val pendingEvents = ChatInputUploadBatcher(
    { event, payload ->
      sendEvent(event, "pending_image", payload)
    },
    true
  )
  internal var bottomInset: Int? = null
  internal var keyboardHeight: Int? = null
  internal var keyboardVisible: Boolean = false
  // Seeded only for SECONDARY routes with a non-blank parent id, e.g. child " abc " with parent
  // "p1" gives "abc", while a null parent gives null.
  private var childChatId: String? = if (routePayload.scene == TutorChatScene.SECONDARY) {
    routePayload.searchChildChatId?.trim()
      ?.takeIf { it.isNotEmpty() && !routePayload.searchParentChatId.isNullOrBlank() }
  } else {
    null
  }
  // Child chat id per normalized tab, kept only when the experiment is on in the TAB scene.
  private val tabChildIds = mutableMapOf<String, String>()

  fun setWebViewVisibility(visible: Boolean) {
    if (lastVisible == visible) {
      tracker.logInfo("visibility_skip", "visible=$visible")
      return
    }
    val payload = JSONObject().apply {
      put("type", "webview_visibility")
      put("visibility", if (visible) "1" else "0")
      // The entry from the initial input payload wins; otherwise the scene picks the default
      // entry.
      put("entry", (routePayload.initialInputPayload?.entry ?: when (routePayload.scene) {
        TutorChatScene.SECONDARY -> PB_EI_CHAT.AITutorEntry.AITUTOR_ENTRY_HOME_AI_TUTOR_PAGE
        TutorChatScene.TAB -> PB_EI_CHAT.AITutorEntry.AITUTOR_ENTRY_TUTOR_TAB
      }).value)
    }
    // lastVisible is set only on success, so a failed send is retried by the next call with the
    // same value.
    if (sendEvent("app.notifyPageRefresh", "webview_visibility", payload)) {
      lastVisible = visible
    }
  }

  /** 更新子会话 chat_id */
  fun updateChildChatId(chatId: String?) {
    // A blank id is stored as null, which also removes the current tab's mapping below.
    childChatId = chatId?.takeIf { it.isNotBlank() }
    if (experimentEnabledProvider() && routePayload.scene == TutorChatScene.TAB) {
      val tab = normalizeTab(currentTabProvider())
      if (tab != null) {
        if (childChatId == null) {
          tabChildIds.remove(tab)
        } else {
          tabChildIds[tab] = childChatId!!
        }
      }
    }
    tracker.logInfo("child_chat_id_sync", "hasChildId=${childChatId != null}")
  }

  /** 释放桥接链路状态 */
  fun release(clearCurrent: Boolean) {
    pendingEvents.entries.clear()
    pendingEvents.ready = false
    webReady = false
    dirty = false
    lastVisible = null
    lastTabMode = null
    pendingTabMode = null
    historyStrategy?.let { strategy ->
      strategy.pageReady = false
      // The payload is logged before the pending fields are cleared, so the log names what was in
      // flight.
      val chatChangeState = strategy.dispatcher
      val current = chatChangeState.lastDispatchedPayload
      TutorChatHistoryLogger.logFlow(
        "chat_change_state_released",
        current?.localChatId,
        current?.parentChatId,
        "clear_current=$clearCurrent"
      )
      chatChangeState.pending = false
      chatChangeState.pendingPayload = null
      // Without clearCurrent the last dispatched chat and the exclusion sets survive, keeping
      // history state across a page rebuild.
      if (clearCurrent) {
        chatChangeState.lastDispatchedPayload = null
      }
      if (clearCurrent) {
        strategy.excludedParentChatIds.clear()
        strategy.deletedParentChatIds.clear()
      }
    }
    lastAnswerMode = null
    pendingAnswerMode = null
    if (clearCurrent) {
      childChatId = null
      tabChildIds.clear()
      bottomInset = null
      keyboardHeight = null
      keyboardVisible = false
    }
    tracker.logInfo("release", "")
  }

  /** 通过 WebView 发送桥接事件 */
  fun sendEvent(eventName: String, reason: String, payload: JSONObject): Boolean {
    // The WebView is taken from the page view's errorView; a null provider result or a non-WebView
    // makes the send fail.
    val webView = hybridKitViewProvider()?.errorView as? WebView
    if (webView != null) {
      JsBridge.sendEvent(webView, eventName, payload)
      // The history strategy hears about both outcomes, with true or false as the success flag.
      historyStrategy?.dispatchH5Event(eventName, reason, true)
      tracker.logInfo("send_webview_event", "reason=$reason,event=$eventName")
      return true
    }
    val message = "reason=$reason,event=$eventName"
    AppLog.e(tracker.tag, "scene=${tracker.scene.source}, type=send_event_failed, message=$message", null)
    historyStrategy?.dispatchH5Event(eventName, reason, false)
    return false
  }

  /** 统一处理是否 ready */
  fun dispatchEvent(tab: String?, answerMode: String?, payload: JSONObject): Boolean {
    // A deep copy via a string round trip, so the caller's object is not mutated by the fields
    // added below.
    val eventPayload = JSONObject(payload.toString())
    val entry = when (routePayload.scene) {
      TutorChatScene.SECONDARY -> PB_EI_CHAT.AITutorEntry.AITUTOR_ENTRY_HOME_AI_TUTOR_PAGE
      TutorChatScene.TAB -> PB_EI_CHAT.AITutorEntry.AITUTOR_ENTRY_TUTOR_TAB
    }
    eventPayload.put("entry", entry.value)
    eventPayload.withTabFields(tab = tab, answerMode = answerMode)
    // The result reflects only whether the batcher accepted the payload, not delivery to the page.
    val success = pendingEvents.enqueue(eventPayload)
    if (success) {
      historyStrategy?.let { strategy ->
        strategy.currentChatId?.let { strategy.notifyPendingQueueState.invoke(it) }
      }
    }
    return success
  }

  fun changeAnswerMode(answerMode: String?, force: Boolean): Boolean {
    if (!answerModeEnabledProvider()) return false
    // Only exact "fast" or "guided" is accepted; unlike tabs, the value is not trimmed or
    // lowercased.
    val target = answerMode.takeIf { it == ANSWER_MODE_FAST || it == ANSWER_MODE_GUIDED } ?: return false
    if (!webReady) {
      pendingAnswerMode = target
      tracker.logInfo("answer_mode_change_pending", "answerMode=$target")
      return false
    }
    // A stored pending value forces a send even when it equals lastAnswerMode.
    if (!force && pendingAnswerMode == null && lastAnswerMode == target) {
      tracker.logInfo("answer_mode_change_skip", "answerMode=$target")
      return false
    }
    val payload = JSONObject().apply {
      put("type", "tutor_tab_answer_mode_change")
      put("answer_mode", target)
    }
    val sent = sendEvent("app.notifyPageRefresh", "answer_mode_change", payload)
    if (sent) {
      lastAnswerMode = target
      pendingAnswerMode = null
    }
    return sent
  }

  // An explicit tab argument wins over the payload's "tab". Outside the tutor scene, tab and
  // answer_mode are stripped. Inside it, answer_mode is kept only for the study tab, e.g. payload
  // tab "Chat " normalizes to "chat" and answer_mode is removed.
  private fun JSONObject.withTabFields(tab: String?, answerMode: String?) = apply {
    val parsedTab = normalizeTab(optString("tab"))
    val reasonTab = normalizeTab(tab)
    fillTabField(tab = reasonTab ?: parsedTab)
    if (!isTutorScene()) {
      remove("answer_mode")
      return@apply
    }
    val targetTab = when {
      !reasonTab.isNullOrBlank() -> reasonTab
      !parsedTab.isNullOrBlank() -> parsedTab
      else -> normalizeTab(currentTabProvider()) ?: TAB_STUDY
    }
    if (targetTab == TAB_STUDY) {
      // The precedence is the argument, then the payload's non-blank value, then the provider.
      // "GUIDED " becomes "guided", and anything unrecognized falls back to fast.
      val parsedAnswerMode = (answerMode
        ?: optString("answer_mode")?.takeIf { it.isNotBlank() }
        ?: answerModeProvider()).trim().lowercase()
      val resolved = when (parsedAnswerMode) {
        ANSWER_MODE_GUIDED -> ANSWER_MODE_GUIDED
        ANSWER_MODE_FAST -> ANSWER_MODE_FAST
        else -> ANSWER_MODE_FAST
      }
      put("answer_mode", resolved)
    } else {
      remove("answer_mode")
    }
  }

  private fun JSONObject.fillTabField(tab: String?): JSONObject {
    if (!isTutorScene()) {
      remove("tab")
      remove("answer_mode")
      return this
    }
    // Missing or unknown tabs fall back to the current tab, then to study.
    val resolved = normalizeTab(tab) ?: normalizeTab(currentTabProvider()) ?: TAB_STUDY
    put("tab", resolved)
    return this
  }

  /** tab 切换通知 */
  fun changeTab(tab: String) {
    // Tab notifications exist only in the TAB scene with the experiment enabled, and unknown tab
    // names are ignored.
    if (!experimentEnabledProvider() || routePayload.scene != TutorChatScene.TAB) {
      return
    }
    val target = normalizeTab(tab) ?: return
    if (!webReady) {
      pendingTabMode = target
      tracker.logInfo("mode_change_pending", "tab=$target")
      return
    }
    if (lastTabMode == target) {
      tracker.logInfo("mode_change_skip", "tab=$target")
      return
    }
    val payload = JSONObject().apply {
      put("type", "tutor_tab_mode_change")
      put("tab", target)
    }
    // lastTabMode moves only after a successful send, so a failed send is retried on the next
    // change.
    if (sendEvent("app.notifyPageRefresh", "mode_change", payload)) {
      lastTabMode = target
    }
  }

  /** study 默认 chat 变化推送 */
  fun dispatchStudyChatChange(parentChatId: String, localChatId: String?): Boolean {
    // The strategy decides whether to send now; it gets sendEvent as its sender, with a null
    // payload replaced by an empty object. Returns false when there is no strategy.
    return historyStrategy?.requestChatChange(parentChatId, localChatId) { event, payload, reason ->
      sendEvent(event, reason, payload ?: JSONObject())
    } ?: false
  }

  /** study chat 删除事件下发 */
  fun dispatchStudyChatDeleted(parentChatId: String): Boolean {
    val strategy = historyStrategy ?: return false
    val sender: (String, JSONObject?, String) -> Boolean = { event, payload, reason ->
      sendEvent(event, reason, payload ?: JSONObject())
    }
    if (parentChatId.isBlank()) return false
    // 已记录删除且不在待发送队列中时不再重复下发
    if (!strategy.excludedParentChatIds.add(parentChatId) && !strategy.deletedParentChatIds.contains(parentChatId)) {
      return false
    }
    // A queued chat change for the deleted parent is dropped so it cannot be sent after the
    // deletion.
    if (strategy.dispatcher.pendingPayload?.parentChatId == parentChatId) strategy.dispatcher.pendingPayload = null
    strategy.deletedParentChatIds.add(parentChatId)
    // When the page is not ready, the id stays recorded in deletedParentChatIds and false is
    // returned.
    return strategy.pageReady && strategy.flushDeletedParents(sender)
  }

  /** keyboard_inset_change 通知 */
  fun sendKeyboardInsetChange(bottomInset: Int, keyboardHeight: Int): Boolean {
    val density = BaseApplication.instance.resources.displayMetrics.density
    // Pixels are converted to dp and rounded, e.g. density 2.75: 100px gives 36.36 + 0.5, so 36;
    // 800px gives 291.
    val bottomInsetDp = (bottomInset / density + 0.5f).toInt()
    val keyboardHeightDp = (keyboardHeight / density + 0.5f).toInt()
    val payload = JSONObject().apply {
      put("type", "keyboard_inset_change")
      put("bottomInset", bottomInsetDp)
      put("keyboardHeight", keyboardHeightDp)
    }
    return sendEvent("app.sendChatEvent", "keyboard_inset_change", payload)
  }

  // True only when the experiment is enabled and the scene is TAB or SECONDARY.
  private fun isTutorScene(): Boolean {
    return experimentEnabledProvider() &&
      (routePayload.scene == TutorChatScene.TAB || routePayload.scene == TutorChatScene.SECONDARY)
  }

  companion object {
    private const val TAB_STUDY = "study"
    private const val TAB_CHAT = "chat"
    private const val ANSWER_MODE_FAST = "fast"
    private const val ANSWER_MODE_GUIDED = "guided"

    /**
     * The match is trim- and case-insensitive: " Study " gives "study", while null, "" or other
     * names give null.
     */
    internal fun normalizeTab(tab: String?): String? {
      return when (tab?.trim()?.lowercase()) {
        TAB_STUDY -> TAB_STUDY
        TAB_CHAT -> TAB_CHAT
        else -> null
      }
    }
  }
}
