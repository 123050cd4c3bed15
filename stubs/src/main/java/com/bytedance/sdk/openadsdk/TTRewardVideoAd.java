/* Stand-in for the Pangle ad SDK (not served by any reachable registry); it initialises to a failure and loads no ads. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
  void setRewardAdInteractionListener(RewardAdInteractionListener listener);

  void showRewardVideoAd(Activity activity);

  interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onRewardVerify(boolean rewardVerify);

    void onVideoError();
  }
}
