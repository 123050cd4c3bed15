// Stand-in for the Lynx engine's contract of the generated element $$MethodInvoker classes (the
// engine is not served): runs a UI method script called by name.
package com.zenlafen.tasm.behavior.utils;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;

public interface LynxUIMethodInvoker<T> {
  void invoke(T ui, String method, ReadableMap params, Callback callback);
}
