/* Stand-in for the Google Mobile Ads SDK (its API artifact is not served on Maven Central); no ads are loaded or shown. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
  Map<String, AdapterStatus> getAdapterStatusMap();
}
