/*
 * Relays soft keyboard visibility to the page through JsBridge on the host's webView. It emits
 * view.solveKeyboardChange with status 1 when the keyboard shows and status 0 when it hides. When
 * the keyboard shows, it also finishes and clears the host's current action mode. Any exception,
 * including a JSONException from building the payload, is rethrown unchanged through sneakyThrow.
 */
package com.ss.android.business.web.tooltips;

import android.view.ActionMode;
import android.webkit.WebView;

import jsbridge.JsBridge;

import kotlin.Unit;

import logging.Logger;

import org.json.JSONObject;

import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener;

public final class WebViewKeyboardListener implements KeyboardVisibilityListener {
    /**
     * Read on every event, so each call uses the host's current webView and actionMode.
     */
    public final WebViewToolTips host;

    public WebViewKeyboardListener(WebViewToolTips host) {
        this.host = host;
    }

    @Override
    public final void onKeyboardShown(int keyboardHeightInPx) {
        try {
            Logger.INSTANCE.d("WebViewToolTips", "call onSoftKeyboardShow");
            WebView webView = host.webView;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("status", 1);
            Unit unit = Unit.INSTANCE;
            JsBridge.emitEvent(webView, "view.solveKeyboardChange", jSONObject);
            ActionMode actionMode = host.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            // Cleared after finish so that a later keyboard show does not finish the same mode
            // again.
            host.actionMode = null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onKeyboardHidden(int keyboardHeightInPx) {
        try {
            Logger.INSTANCE.d("WebViewToolTips", "call onSoftKeyboardHide");
            WebView webView = host.webView;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("status", 0);
            Unit unit = Unit.INSTANCE;
            JsBridge.emitEvent(webView, "view.solveKeyboardChange", jSONObject);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions (JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the original Throwable propagates as it
        // is and the method never returns normally. The RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
