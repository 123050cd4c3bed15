/*
 * Turns a web request of type T into a string key.
 */
package com.bytedance.bytewebview.jsb;

import sdk.core.webview.network.WebRequest;

public interface KeyGenerator<T extends WebRequest> {

    String generate(T request);
}
