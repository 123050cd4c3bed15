/*
 * Calls the web view's scroll-to-bottom method through the JS bridge with no parameters, and skips
 * the call when the dialog has no web view.
 */
package com.pribelor.business.ppl.oblelia

import jsbridge.JsBridge

class ScrollWebToBottomRunnable(private val dialog: ObleLiaDialog) : Runnable {
    override fun run() {
        this.dialog.webView?.let {
            JsBridge.executeMethodNoParams(it, "view.scrollToBottom")
        }
    }
}
