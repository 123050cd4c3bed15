/* Stand-in for the Google Mobile Ads SDK (its API artifact is not served on Maven Central); no ads are loaded or shown. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
  final List<String> testDevices;

  AdRequest(Builder builder) { testDevices = builder.testDevices; }

  public static final class Builder {
    final List<String> testDevices = new ArrayList<>();

    public Builder addTestDevice(String deviceId) {
      testDevices.add(deviceId);
      return this;
    }

    public AdRequest build() { return new AdRequest(this); }
  }
}
