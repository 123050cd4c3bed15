// Stand-in for the Lynx engine's state of one align pass (the engine's layout is not served).
package com.zenlafen.tasm.behavior.shadow;

public class AlignContext {
  public float offsetLeft;
  public float offsetTop;
}
