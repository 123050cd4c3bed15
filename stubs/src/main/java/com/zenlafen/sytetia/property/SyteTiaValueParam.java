// Stand-in for the SyteTia animation SDK's value of an animated property (the SDK is a native
// renderer no registry serves): the value a host callback hands back for a key path.
package com.zenlafen.sytetia.property;

public class SyteTiaValueParam {
  public final Object value;

  public SyteTiaValueParam(Object value) {
    this.value = value;
  }
}
