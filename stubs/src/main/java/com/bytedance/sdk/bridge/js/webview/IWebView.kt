// Stand-in for the JS bridge SDK (no registry serves it): the bridge's wrapper of a page's web view.
package com.bytedance.sdk.bridge.js.webview

interface IWebView
