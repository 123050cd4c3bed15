// Stand-in for the OneTex LaTeX engine (a native formula renderer no registry serves). No engine
// is in this build, so it never reports itself initialized.
package com.edu.onetex.latex;

public final class LaTeXEngine {
  private LaTeXEngine() {
  }

  public static boolean isInitialized() {
    return false;
  }
}
