// Stand-in for the Lynx engine's contract of the generated element $$PropsSetter classes (the
// engine is not served): one call per changed prop.
package com.zenlafen.tasm.behavior.ui;

import com.zenlafen.tasm.behavior.StylesDiffMap;

public interface LynxUISetter {
  void setProperty(LynxBaseUI ui, String name, StylesDiffMap props);
}
