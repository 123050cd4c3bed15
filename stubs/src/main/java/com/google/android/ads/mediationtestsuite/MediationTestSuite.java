/* Stand-in for the Google Mobile Ads mediation test suite (not served on Maven Central); there is no ad network to test, so nothing opens. */
package com.google.android.ads.mediationtestsuite;

import android.app.Activity;

public final class MediationTestSuite {
  private MediationTestSuite() {}

  public static void launch(Activity activity) {
  }
}
