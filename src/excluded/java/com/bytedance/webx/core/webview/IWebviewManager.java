/*
 * Narrows IManager to WebView containers, adding factory methods that return WebViewContainer
 * directly, with or without ContainerSettings.
 */
package com.bytedance.webx.core.webview;

import android.content.Context;

import com.bytedance.webx.IContainer;
import com.bytedance.webx.IManager;

import webx.runtime.base.ContainerSettings;

public interface IWebviewManager extends IManager {

    WebViewContainer createWebViewContainer(Context context);

    WebViewContainer createWebViewContainer(Context context, ContainerSettings config);

    /**
     * Redeclared with the same signature, so the type parameter stays bounded by IContainer.
     */
    @Override
    <T extends IContainer> T createContainer(Context context, Class<T> contextClass);

}
