/*
 * Turns tooltip listener events into web bridge calls: show and hide events send fixed toast keys,
 * tooltip text is copied to the clipboard, a JS event reloads the page and dismissal closes it.
 */
package com.pribelor.business.concurrent_solving.web

import com.ss.android.business.web.tooltips.ToolTipJsListener

class AnswerTooltipCallback constructor(
  private val bridge: CyroTorWebBridge,
  private val controller: CyroTorAnswerWebViewController
) : ToolTipJsListener {
  override fun onShow() {
    bridge.showToast("select", null)
  }

  override fun onHide() {
    bridge.showToast("copy", null)
  }

  override fun showTooltip(
    content: String,
    key: String,
    text: String
  ) {
    // The answer selection is cleared only when the bridge's permission check returns true.
    if (bridge.checkPermission(content, key, text)) {
      controller.clearAnswerSelection()
    }
  }

  override fun hideTooltip(content: String) {
    // The toast is sent before the copy.
    bridge.showToast("free_dialogue", content)
    bridge.copyToClipboard(content)
  }

  override fun onJsEvent(json: org.json.JSONObject?) {
    bridge.reloadPage()
  }

  override fun updateTooltipText(content: String) {
    bridge.copyToClipboard(content)
  }

  override fun onDismiss() {
    bridge.closePage()
  }
}
