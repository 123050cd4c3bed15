/*
 * Declares a callback for a WebView cache fetch, with pre-creation and use flags, a delay and the
 * config.
 */
package com.bytedance.webx.precreate.api;

import webx.runtime.base.precreate.config.PreCreateConfig;

public interface IPreCreateMonitor {

    void monitorGetWebViewCache(boolean preCreated, boolean usePreCreated, long delay, PreCreateConfig preCreateConfig);

}
