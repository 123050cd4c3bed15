/*
 * Gives page code access to the WebView and its container view, and control over toolbar
 * visibility.
 */
package com.ss.android.business.web.page;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface WebPageHost {

    public abstract ViewGroup getWebViewContainerView();
    public abstract WebView getWebview();
    public abstract void setToolbarVisible(boolean visible);
}
