/*
 * Callbacks for monitoring the page lifecycle of a WebView. Each event receives the page's
 * PageStat and the view. The interface also supplies a service name and an enable switch, and
 * IStatAdapter provides empty defaults so a subclass overrides only the events it needs.
 */
package com.bytedance.bytewebview.monitor;

import android.webkit.WebView;

import sdk.core.webview.monitor.PageStat;

public interface IStat {

    // 页面加载完成
    void onPageLoadCompleted(PageStat pageStat, WebView view);

    // 页面加载出错
    void onPageLoadError(PageStat pageStat, WebView view);

    // 资源加载失败
    void onResLoadError(PageStat pageStat, WebView view, String failedUrl);

    // 开始加载
    void onLoad(PageStat pageStat, WebView view);

    // 取消加载当前页
    void onPageLoadCancelled(PageStat pageStat, WebView view);

    // 退出当前页
    void onPageExit(PageStat pageStat, WebView view);

    // 上报服务名称
    String getServiceName();

    // 是否开启上报, 默认是开启的
    boolean isEnable();

    // webview焦点变化
    void onPageFocusChanged(PageStat pageStat, WebView view, boolean isFirst);

    /**
     * getServiceName stays abstract, so every concrete subclass must still supply a service name;
     * every other method does nothing by default.
     */
    abstract class IStatAdapter implements IStat {

        @Override
        public void onPageLoadCompleted(PageStat pageStat, WebView view) {

        }

        @Override
        public void onPageLoadError(PageStat pageStat, WebView view) {

        }

        @Override
        public void onResLoadError(PageStat pageStat, WebView view, String failedUrl) {

        }

        @Override
        public void onLoad(PageStat pageStat, WebView view) {

        }

        @Override
        public void onPageLoadCancelled(PageStat pageStat, WebView view) {

        }

        @Override
        public void onPageExit(PageStat pageStat, WebView view) {

        }

        @Override
        public boolean isEnable() {
            // Reporting stays on unless a subclass overrides this method.
            return true;
        }

        @Override
        public void onPageFocusChanged(PageStat pageStat, WebView view, boolean isFirst) {

        }
    }
}
