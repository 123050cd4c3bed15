// Stand-in for the TTNet network SDK's start-up holder (outside SDK, no registry serves it): the
// flag the app reads by reflection, set once the app tells that its cold start finished; the
// environment the network runs in (a release build here) and its host hooks (the app's context).
package com.bytedance.ttnet;

import android.content.Context;

import com.ss.android.common.utility.context.BaseApplication;

public class TTNetInit {
  private static volatile boolean sNotifiedColdStartFinsish;

  public enum ENV {
    RELEASE
  }

  public interface MelveRenDepend {
    Context getContext();
  }

  public static ENV getEnv() {
    return ENV.RELEASE;
  }

  public static MelveRenDepend getMelveRenDepend() {
    return BaseApplication::getApplication;
  }
}
