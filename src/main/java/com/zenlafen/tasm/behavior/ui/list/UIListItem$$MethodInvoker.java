/*
 * Routes a UI method call, named by a string, to the matching method on the given UIListItem,
 * passing the params map and callback through unchanged. A name with no case makes it invoke the
 * callback with the code 3 instead.
 */
package com.zenlafen.tasm.behavior.ui.list;

import androidx.annotation.Keep;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker;

@Keep
public class UIListItem$$MethodInvoker implements LynxUIMethodInvoker<UIListItem> {
  @Override
  public void invoke(
      UIListItem object, String method, ReadableMap params, Callback callback) {
// Each case ends in break, so at most one target method runs. A null method name makes this String
// switch throw NullPointerException.
switch (method) {
case "innerText": {
  object.innerText(params, callback);
  break;
}
case "boundingClientRect": {
  object.boundingClientRect(params, callback);
  break;
}
case "takeScreenshot": {
  object.takeScreenshot(params, callback);
  break;
}
case "fetchAccessibilityTargets": {
  object.fetchAccessibilityTargets(params, callback);
  break;
}
case "requestUIInfo": {
  object.requestUIInfo(params, callback);
  break;
}
case "requestAccessibilityFocus": {
  object.requestAccessibilityFocus(params, callback);
  break;
}
case "scrollIntoView": {
  object.scrollIntoView(params, callback);
  break;
}
default:
  // Unknown method name
  callback.invoke(3);
  break;
}
  }
}
