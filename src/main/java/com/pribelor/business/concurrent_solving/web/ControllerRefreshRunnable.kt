/*
 * Re-runs the controller's bindInteractions each time it runs.
 */
package com.pribelor.business.concurrent_solving.web

internal class ControllerRefreshRunnable constructor(
  private val controller: CyroTorAnswerWebViewController
) : java.lang.Runnable {
  override fun run() {
    controller.bindInteractions()
  }
}
