// Stand-in for the Lynx engine's typeface look-up (the engine is a renderer no registry serves):
// the font providers the app adds for its text.
package com.zenlafen.tasm.behavior.shadow.text;

import android.graphics.Typeface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class f_2 {
  public static final List<b_2> f = new CopyOnWriteArrayList<>();

  public interface b_2 {
    Typeface a(int weight, String family);
  }
}
