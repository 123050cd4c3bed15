// Stand-in for the Lynx engine's builder of one Lynx view (the engine is a renderer no registry
// serves; its fields keep the engine's short names the callers use): c holds the view's behaviors,
// starting from those of LynxEnv, and d the modules registered for this view only.
package com.zenlafen.tasm;

import com.zenlafen.tasm.behavior.BehaviorRegistry;

public class LynxViewBuilder {
  public final BehaviorRegistry c = new BehaviorRegistry(LynxEnv.inst().getBehaviorMap());
  public final LynxRuntimeOptions d = new LynxRuntimeOptions();

  public LynxRuntimeOptions getLynxRuntimeOptions() {
    return d;
  }
}
