package com.ss.android.business.web.tooltips

import android.view.MenuItem
import android.webkit.WebView
import android.widget.PopupWindow

/** Clears the page's text selection. */
class ClearSelectionTask(private val webView: WebView) : Runnable {
    override fun run() {
        webView.evaluateJavascript("window.getSelection && window.getSelection().removeAllRanges();", null)
    }
}

/** The popup closed: drop the mask and tell the callbacks. */
class ToolTipsDismissListener(private val manager: CustomToolTipsManager) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        manager.removeMask()
        manager.callbacks.onDismiss()
    }
}

/** The selection menu's "ask AI" item. */
internal class TooltipFirstMenuListener(private val tips: WebViewToolTips) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        tips.removeMaskView()
        return true
    }
}

/** The selection menu's "copy" item. */
internal class TooltipSecondMenuListener(private val tips: WebViewToolTips) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        tips.copySelectedText()
        return true
    }
}
