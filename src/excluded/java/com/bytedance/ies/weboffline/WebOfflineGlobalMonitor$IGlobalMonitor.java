/*
 * Hook that receives the WebView and its OfflineRequest when a web request is intercepted.
 */
package com.bytedance.ies.weboffline;

import android.webkit.WebView;

import lib.common.client.offline.web.OfflineRequest;

/**
 * Web离线全局信息监控器
 */
public interface WebOfflineGlobalMonitor$IGlobalMonitor {
  void onInterceptRequest(WebView webView, OfflineRequest request);
}
