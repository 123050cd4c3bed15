/* Stand-in for the Pangle ad SDK (not served by any reachable registry); it initialises to a failure and loads no ads. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
  /** Every request is answered with an error: no ad is loaded here. */
  public TTAdNative createAdNative(Context context) {
    return (slot, listener) -> listener.onError(20001, "no ad");
  }
}
