// Stand-in for the OneTex LaTeX engine (a native formula renderer no registry serves). No engine
// is in this build, so it never reports itself initialized.
package com.edu.onetex.latex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LaTeXEngine {
  /** Told of each formula the engine fails to parse; without an engine nothing is parsed. */
  public interface OnParseErrorListener {
    void onParseError(String parseContent, String errorMsg, int errorCode);
  }

  private static final List<OnParseErrorListener> parseErrorListeners = new CopyOnWriteArrayList<>();

  /** Set by the app once it has initialized the SDK; the stand-in renders nothing either way. */
  public static volatile boolean enabled;

  private LaTeXEngine() {
  }

  public static void addOnParseErrorListener(OnParseErrorListener listener) {
    parseErrorListeners.add(listener);
  }

  public static boolean isInitialized() {
    return false;
  }
}
