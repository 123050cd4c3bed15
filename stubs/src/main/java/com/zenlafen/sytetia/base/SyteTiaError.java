// Stand-in for the SyteTia animation SDK's error parameters (the SDK is not served): the detail of
// the error event an element sends when the SDK blocks its playback.
package com.zenlafen.sytetia.base;

import java.util.HashMap;
import java.util.Map;

public final class SyteTiaError {
  public static final int CODE_BLOCKED = 1;

  private SyteTiaError() {
  }

  public static Map<String, Object> createBlockErrorParam() {
    Map<String, Object> params = new HashMap<>();
    params.put("code", CODE_BLOCKED);
    params.put("message", "playback is blocked");
    return params;
  }
}
