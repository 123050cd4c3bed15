/* Stand-in for the Pangle ad SDK (not served by any reachable registry); it initialises to a failure and loads no ads. */
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
  void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

  interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();
  }
}
