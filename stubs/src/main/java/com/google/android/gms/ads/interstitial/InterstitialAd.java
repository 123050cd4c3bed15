/* Stand-in for the Google Mobile Ads SDK (its API artifact is not served on Maven Central); no ads are loaded or shown. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

/** Never loaded here: load answers every request with no fill. */
public abstract class InterstitialAd {
  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    callback.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3, "No fill."));
  }

  public abstract ResponseInfo getResponseInfo();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);
}
