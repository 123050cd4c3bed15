// Stand-in for the SyteTia animation SDK's Lynx binding (the SDK is a native renderer no registry
// serves): it makes the sytetia-view element's UI for the behavior the app registers.
package com.zenlafen.sytetia.util;

import com.zenlafen.sytetia.UISyteTia;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public final class LynxSyteTia {
  private static final LynxSyteTia INSTANCE = new LynxSyteTia();

  public static LynxSyteTia inst() {
    return INSTANCE;
  }

  /** Start-up of the SDK; its native library is not there, so there is nothing to start. */
  public void init() {
  }

  public LynxUI createUI(LynxContext context) {
    return new UISyteTia(context);
  }
}
