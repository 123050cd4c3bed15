// Stand-in for the OneTex engine's formula layout (a native formula renderer no registry serves).
// No engine is in this build, so no formula is laid out and build gives no icon.
package com.edu.onetex.latex.icon;

import com.edu.onetex.latex.LaTeXParam;

public final class LaTeXIconBuilder {
  private final LaTeXParam param;

  public LaTeXIconBuilder(LaTeXParam param) {
    this.param = param;
  }

  public LaTeXIcon build() {
    return null;
  }
}
