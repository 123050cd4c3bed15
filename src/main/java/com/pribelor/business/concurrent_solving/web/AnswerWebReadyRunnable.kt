/*
 * Runs when the answer web view becomes ready, marking the controller and its pending event queue
 * ready, flushing that queue and notifying listeners.
 */
package com.pribelor.business.concurrent_solving.web

internal class AnswerWebReadyRunnable constructor(
  private val controller: CyroTorAnswerWebViewController
) : java.lang.Runnable {
  override fun run() {
    // Interactions are bound even when no sparkView exists.
    controller.bindInteractions()
    if (controller.sparkView != null) {
      controller.webReady = true
      // The queue is marked ready before it is flushed.
      controller.pendingEventQueue.ready = true
      controller.pendingEventQueue.flush()
      controller.diagnosticTracker.track("answer_web_ready", controller.buildTrackParams())
      controller.onWebReady.invoke()
    }
  }
}
