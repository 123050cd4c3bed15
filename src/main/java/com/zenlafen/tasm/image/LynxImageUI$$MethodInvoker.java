/*
 * Dispatches a UI method call, chosen by its name string, to the matching method of a LynxImageUI,
 * passing on the params map and callback only to the targets that take them.
 */
package com.zenlafen.tasm.image;

import androidx.annotation.Keep;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;

import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker;

@Keep
public class LynxImageUI$$MethodInvoker implements LynxUIMethodInvoker<LynxImageUI> {
  @Override
  public void invoke(LynxImageUI obj, String method, ReadableMap params, Callback Callback) {
    switch (method) {
      case "startAnimate": obj.startAnimate(); break;
      case "takeScreenshot": obj.takeScreenshot(params, Callback); break;
      case "boundingClientRect": obj.boundingClientRect(params, Callback); break;
      case "requestUIInfo": obj.requestUIInfo(params, Callback); break;
      case "scrollIntoView": obj.scrollIntoView(params); break;
      // Unknown names run no method and call the callback with 3; startAnimate and scrollIntoView
      // are not given the callback at all.
      default: Callback.invoke(3); break;
    }
  }
}
