/*
 * Declares a contract that takes configs of type IWebViewMonitorHelper.a through addConfig or the
 * deprecated setDefaultConfig, and builds one back through buildConfig.
 */
package com.bytedance.android.monitorV2.webview.base;

import com.bytedance.android.monitorV2.webview.IWebViewMonitorHelper;

public interface IMonitorConfig
{
    void addConfig(final IWebViewMonitorHelper.a config);
    
    @Deprecated
    void setDefaultConfig(final IWebViewMonitorHelper.a config);
    
    IWebViewMonitorHelper.a buildConfig();
}
