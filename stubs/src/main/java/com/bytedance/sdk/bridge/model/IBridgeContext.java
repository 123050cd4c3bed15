// Stand-in for the JS-bridge SDK (no registry serves it): one call from a page, with the way back.
package com.bytedance.sdk.bridge.model;

import android.app.Activity;
import android.webkit.WebView;

public interface IBridgeContext {
  void callback(BridgeResult result);

  Activity getActivity();

  WebView getWebView();
}
