/*
 * Contract for a named JavaScript bridge method, which handles a request with a listener and
 * returns a string result.
 */
package com.bytedance.bdturing.methods;

import com.bytedance.bdturing.IVerifyInnerListener;

import sdk.core.turing.bridge.JsCallRequest;

public interface JsCallInterface {

    public String methodName();

    public String handle(IVerifyInnerListener listener, JsCallRequest request);
}
