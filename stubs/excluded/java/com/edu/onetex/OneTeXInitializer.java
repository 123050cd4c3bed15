// Stand-in for the OneTex SDK's initializer (a native formula renderer no registry serves). There
// is no engine to load, so init has nothing to do.
package com.edu.onetex;

import android.content.Context;

public final class OneTeXInitializer {
  private OneTeXInitializer() {
  }

  public static void init(Context context) {
  }
}
