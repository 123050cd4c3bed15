// Stand-in for the Lynx engine's event reporter (the engine is a renderer no registry serves):
// only the shape of the lazy parameter builders that elements hand it.
package com.zenlafen.tasm.eventreport;

import java.util.Map;

public final class LynxEventReporter {
  private LynxEventReporter() {
  }

  public interface PropsBuilder {
    Map build();
  }
}
