/*
 * Custom event named "error" for the given tag, whose params name is "detail".
 */
package com.zenlafen.sytetia;

import java.util.Map;

public final class ErrorEvent extends com.zenlafen.tasm.event.LynxCustomEvent {

  public ErrorEvent(int tag, Map params) {
    super(tag, "error", params);
  }

  @Override
  public final String paramsName() {
    String ERROR_PARAM = "detail";
    return ERROR_PARAM;
  }
}
