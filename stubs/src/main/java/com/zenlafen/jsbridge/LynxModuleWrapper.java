// Stand-in for the Lynx engine's holder of one made native module and the name script knows it by
// (the engine is not served).
package com.zenlafen.jsbridge;

public class LynxModuleWrapper {
  public final String name;
  public final LynxModule module;

  public LynxModuleWrapper(String name, LynxModule module) {
    this.name = name;
    this.module = module;
  }
}
