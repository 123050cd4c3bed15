/* Stand-in for the Pangle ad SDK (not served by any reachable registry); it initialises to a failure and loads no ads. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
  private TTAdSdk() {}

  public interface InitCallback {
    void success();

    void fail(int code, String message);
  }

  /** There is no ad network here, so init always fails. */
  public static void init(Context context, TTAdConfig config, InitCallback callback) {
    callback.fail(4000, "no ad network");
  }

  public static void setCCPA(int ccpa) {}

  public static void setCoppa(int coppa) {}

  public static void setGdpr(int gdpr) {}

  public static TTAdManager getAdManager() { return new TTAdManager(); }
}
