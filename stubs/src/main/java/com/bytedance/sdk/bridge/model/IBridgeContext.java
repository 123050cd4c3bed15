// Stand-in for the JS-bridge SDK (no registry serves it): one call from a page, with the way back.
package com.bytedance.sdk.bridge.model;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.webview.IWebView;

public interface IBridgeContext {
  void callback(BridgeResult result);

  Activity getActivity();

  WebView getWebView();

  /** The bridge's own web view wrapper, when the page runs in one. */
  default IWebView getIWebView() {
    return null;
  }
}
