/* Stand-in for the Google Mobile Ads SDK (its API artifact is not served on Maven Central); no ads are loaded or shown. */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public final class MobileAds {
  private MobileAds() {}

  /** Reports the SDK's own adapter as not ready: there is no ad network here. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    AdapterStatus status = new AdapterStatus(AdapterStatus.State.NOT_READY, "no ad network", 0);
    InitializationStatus result = () -> Collections.singletonMap(MobileAds.class.getName(), status);
    listener.onInitializationComplete(result);
  }

  /** There is no ad network here: the inspector cannot open and reports that at once. */
  public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
    listener.onAdInspectorClosed(new AdInspectorError(0, "no ad network"));
  }
}
