/*
 * Declares five customReport overloads and a way to register a per-WebView callback. Two overloads
 * are deprecated and take every field as a String. Two of the others take JSONObject parts and an
 * int level. One of those two is keyed by a String bid instead of a WebView.
 */
package com.bytedance.android.monitorV2.webview.base;

import android.webkit.WebView;

import h.d.d.c.i.d;

import java.util.Map;

import org.json.JSONObject;

public interface IWebCustom
{
    void customReport(final WebView webView, final d customEvent);
    
    @Deprecated
    void customReport(final WebView webView, final String eventName, final String category, final String metric, final String extra);
    
    @Deprecated
    void customReport(final WebView webView, final String url, final String eventName, final String category, final String metric, final String extra, final String timing);
    
    void customReport(final WebView webView, final String url, final String eventName, final JSONObject category, final JSONObject metric, final JSONObject extra, final JSONObject timing, final int level);
    
    void customReport(final String bid, final String url, final String eventName, final JSONObject category, final JSONObject metric, final JSONObject extra, final JSONObject timing, final int level);
    
    void rejectReportCallback(final WebView webView, final IContextCallback callback);
    
    /**
     * The returned map is keyed by String and built for one WebView and event name.
     */
    public interface IContextCallback
    {
        Map<String, Object> onMonitor(final WebView webView, final String eventName);
    }
}
