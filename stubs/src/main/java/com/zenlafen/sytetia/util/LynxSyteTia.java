// Stand-in for the SyteTia animation SDK's Lynx binding (the SDK is a native renderer no registry
// serves): it makes the sytetia-view element's UI for the behavior the app registers, and its
// start-up registers the host's auto-register services (listed for java.util.ServiceLoader).
package com.zenlafen.sytetia.util;

import com.zenlafen.sytetia.UISyteTia;
import com.zenlafen.sytetia.service.IAutoRegisterSyteTiaService;

import java.util.ServiceLoader;

import sytetia.service.ServiceCenter;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

public final class LynxSyteTia {
  private static final LynxSyteTia INSTANCE = new LynxSyteTia();

  public static LynxSyteTia inst() {
    return INSTANCE;
  }

  /**
   * Start-up of the SDK: the host's auto-register services are registered under their scope and
   * service class. Its native library is not there, so there is nothing else to start.
   */
  public void init() {
    for (IAutoRegisterSyteTiaService service : ServiceLoader.load(IAutoRegisterSyteTiaService.class)) {
      ServiceCenter.getInstance().register(service.getAutoRegisterServiceScope(), service.getServiceClass(), service);
    }
  }

  public LynxUI createUI(LynxContext context) {
    return new UISyteTia(context);
  }
}
