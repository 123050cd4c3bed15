// Stand-in for the Lynx engine's rendering thread strategy (the engine is a renderer no registry
// serves): the stand-in renders everything on the UI thread.
package com.zenlafen.tasm;

public enum ThreadStrategyForRendering {
  ALL_ON_UI(0);

  private final int id;

  ThreadStrategyForRendering(int id) {
    this.id = id;
  }

  public int id() {
    return id;
  }
}
