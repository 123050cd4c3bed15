// Stand-in for the OneTex engine's font styles (a native formula renderer no registry serves).
package com.edu.onetex.latex.graphic;

public enum FontStyle {
  Regular(0),
  Bold(1);

  public final int value;

  FontStyle(int value) {
    this.value = value;
  }
}
