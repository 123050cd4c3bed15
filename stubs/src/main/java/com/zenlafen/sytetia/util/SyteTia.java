// Stand-in for the SyteTia animation SDK's process state (the SDK is a native renderer no registry
// serves). Its native library is never loaded here, so every native-backed object stays inert.
package com.zenlafen.sytetia.util;

public final class SyteTia {
  /** The application context, set when the host starts the SDK. */
  public volatile android.content.Context context;

  private static final SyteTia INSTANCE = new SyteTia();

  public volatile boolean libraryLoaded;
  public volatile boolean skityEnabled;

  public static SyteTia getInstance() {
    return INSTANCE;
  }
}
