// Stand-in for the Lynx engine's placement of a custom-measured node (the engine's layout is not
// served).
package com.zenlafen.tasm.behavior.shadow;

public class AlignParam {
  public float left;
  public float top;
}
