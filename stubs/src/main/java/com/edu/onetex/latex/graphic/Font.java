// Stand-in for the OneTex engine's font table (a native formula renderer no registry serves): holds
// the app's typeface factory, which the engine would ask for a font family and style.
package com.edu.onetex.latex.graphic;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function2;

public final class Font {
  public static Function2<String, Integer, Typeface> customTypeFaceCreator;

  private Font() {
  }
}
