package com.ss.android.ui_standard.dialog

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.lifecycle3.ActivityStackManager
import logging.Logger

/**
 * Shows queued notices one at a time; a token held in requestQueue marks the single active notice.
 * All state is touched only from MainScope or the main handler, so no locking is used.
 */
object GeneratedResultNoticeCoordinator {
  private var currentNotice: ActiveNotice? = null
  private val scope = MainScope()
  internal val mainHandler = Handler(Looper.getMainLooper())
  private val requestQueue = TokenQueue<GeneratedResultNoticeCallbacks>()
  private val backgroundListener = object : ActivityStackManager.ForegroundListener() {
    override fun onBackground() {
      scope.launch {
        replaceCurrent()
      }
    }
  }

  init {
    ActivityStackManager.addForegroundListener(backgroundListener)
  }

  internal fun enqueue(request: GeneratedResultNoticeCallbacks) {
    scope.launch {
      requestQueue.pending.addLast(request)
      showNext()
    }
  }

  fun clearAll() {
    scope.launch {
      replaceCurrent()
    }
  }

  @JvmStatic
  fun showNext() {
    if (requestQueue.currentToken != null || requestQueue.pending.isEmpty()) {
      return
    }
    // In the background nothing can be shown, so every waiting request is discarded.
    if (ActivityStackManager.inBackground) {
      discardQueued(GeneratedResultNoticeDiscardReason.SYSTEM_CLEARED)
      return
    }
    while (true) {
      if (requestQueue.currentToken != null || requestQueue.pending.isEmpty()) {
        return
      }
      // Each attempt gets a fresh token, so callbacks from an older dialog fail the token checks
      // and change nothing.
      val token = Any()
      // Claim the queue with a fresh token and take the next request.
      val request = (if (requestQueue.currentToken == null && requestQueue.pending.isNotEmpty()) {
        requestQueue.currentToken = token
        requestQueue.pending.removeFirst()
      } else {
        null
      }) ?: return
      val activity = ActivityStackManager.getTopActivity()
      if (activity == null || activity.isFinishing || activity.isDestroyed) {
        // The token is released before continuing so the next request can claim the queue.
        requestQueue.releaseToken(token)
        notifyDiscarded(request, GeneratedResultNoticeDiscardReason.NO_ACTIVITY)
        continue
      }
      // A thrown prepare() is logged and treated like a null result.
      val content = runCatching {
        request.prepare(activity)
      }.onFailure {
        Logger.instance.e("ResultNoticeCoordinator", "prepare failed, error=$it")
      }.getOrNull()
      if (content == null) {
        requestQueue.releaseToken(token)
        notifyDiscarded(request, GeneratedResultNoticeDiscardReason.PREPARE_REJECTED)
        continue
      }
      val dialog = GeneratedResultNoticeDialog(
        context = activity,
        iconRes = content.iconRes,
        title = content.title,
        content = content.content,
        actionText = content.actionText,
        onClick = {
          if (currentNotice?.token == token) {
            discardQueued(GeneratedResultNoticeDiscardReason.USER_CLEARED)
          }
          runCallbackSafely("click") { content.onClick() }
        },
        onDismiss = { reason -> onDialogDismissed(token, reason, content) },
      )
      currentNotice = ActiveNotice(token = token, request = request, dialog = dialog)
      dialog.dismissListeners.add { onDialogDismissed(token, dialog) }
      runCatching { dialog.show() }
        .onFailure { Logger.instance.e("ResultNoticeCoordinator", "show failed, error=$it") }
      // When show() failed or did not take effect, only the caller whose releaseToken succeeds
      // clears the notice and moves on.
      if (!dialog.isShowing) {
        val notice = currentNotice
        if (notice?.token == token && notice.dialog == dialog && requestQueue.releaseToken(token)) {
          currentNotice = null
          notifyDiscarded(notice.request, GeneratedResultNoticeDiscardReason.SHOW_FAILED)
          showNext()
        }
        continue
      }
      runCallbackSafely("shown") { content.onShown() }
      // Loops back only to exit: the claimed token makes the top check return.
      continue
    }
  }

  private fun replaceCurrent() {
    discardQueued(reason = GeneratedResultNoticeDiscardReason.SYSTEM_CLEARED)
    val notice = currentNotice ?: return
    // Set before dismiss() so it is in place when the dismissal callbacks run.
    notice.dialog.dismissReason = GeneratedResultNoticeDismissReason.REPLACE
    notice.dialog.dismiss()
    if (!notice.dialog.isShowing) {
      // The posted cleanup does nothing if the dismiss listener already released this token.
      mainHandler.post {
        if (currentNotice?.token == notice.token && requestQueue.releaseToken(notice.token)) {
          currentNotice = null
          notifyDiscarded(notice.request, GeneratedResultNoticeDiscardReason.SYSTEM_CLEARED)
          showNext()
        }
      }
    }
  }

  private fun discardQueued(reason: GeneratedResultNoticeDiscardReason) {
    // The queue is emptied before any callback runs, so each request is notified once even if a
    // callback re-enters.
    val drained = ArrayList<GeneratedResultNoticeCallbacks>()
    while (requestQueue.pending.isNotEmpty()) {
      drained.add(requestQueue.pending.removeFirst())
    }
    drained.forEach { request ->
      notifyDiscarded(request, reason)
    }
  }

  private fun onDialogDismissed(
    token: Any,
    reason: GeneratedResultNoticeDismissReason,
    content: GeneratedResultNoticeContent,
  ) {
    val notice = currentNotice ?: return
    if (notice.token != token) return
    notice.dismissReason = reason
    if (reason == GeneratedResultNoticeDismissReason.MANUAL) {
      discardQueued(reason = GeneratedResultNoticeDiscardReason.USER_CLEARED)
    }
    runCallbackSafely("dismiss") { content.onDismiss(reason) }
  }

  internal fun onDialogDismissed(token: Any, dialog: GeneratedResultNoticeDialog) {
    val notice = currentNotice ?: return
    if (notice.token != token || notice.dialog != dialog) return
    // A dismissal without a recorded reason was not triggered by the user or a replacement.
    if (notice.dismissReason == null) {
      discardQueued(reason = GeneratedResultNoticeDiscardReason.SYSTEM_CLEARED)
    }
    if (!requestQueue.releaseToken(token)) {
      return
    }
    currentNotice = null
    // Posted so the next dialog opens after this dismissal finishes, not inside its callback.
    mainHandler.post {
      showNext()
    }
  }

  private fun notifyDiscarded(
    request: GeneratedResultNoticeCallbacks,
    reason: GeneratedResultNoticeDiscardReason,
  ) {
    runCallbackSafely("discard") { request.onDiscard(reason) }
  }

  private fun runCallbackSafely(step: String, block: () -> Unit) {
    // Callback failures are logged and swallowed so they cannot stop the queue.
    runCatching { block() }
      .onFailure { Logger.instance.e("ResultNoticeCoordinator", "$step callback failed, error=$it") }
  }

  private class ActiveNotice(
    val token: Any,
    val request: GeneratedResultNoticeCallbacks,
    val dialog: GeneratedResultNoticeDialog,
  ) {
    var dismissReason: GeneratedResultNoticeDismissReason? = null
  }
}
