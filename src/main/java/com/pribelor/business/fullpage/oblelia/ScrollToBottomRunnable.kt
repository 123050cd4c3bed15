/*
 * Runnable that tells the dialog's web page to scroll to its bottom, and does nothing when the web
 * view is null.
 */
package com.pribelor.business.fullpage.oblelia

import jsbridge.JsBridge

class ScrollToBottomRunnable(private val obleLiaDialog: ObleLiaDialog) : Runnable{

    override fun run() {
        obleLiaDialog.webView?.let { JsBridge.executeMethodNoParams(it, "view.scrollToBottom") }
    }
}
