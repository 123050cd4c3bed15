/*
 * Declares a control that is initialised with a WebXEnv and exposes its ExtendableContext.
 */
package com.bytedance.webx.core;

import com.bytedance.webx.WebXEnv;

import webx.runtime.base.extension.ExtendableContext;

public interface IExtendableControl {

    void init(WebXEnv env);

    ExtendableContext getExtendableContext();
}
