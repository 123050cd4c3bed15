// Stand-in for the JS-bridge SDK's auth plugin (no registry serves it): the SDK fetches a page's
// bridge permissions from its auth server as the page loads; no such server here, so it does nothing.
package com.bytedance.sdk.bridge.js.auth

object JSBridgeAuthWebViewClientPlugin
