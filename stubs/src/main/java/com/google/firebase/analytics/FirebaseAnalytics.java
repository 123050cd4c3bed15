// Stand-in for Firebase Analytics (the registry serves no Firebase core or analytics artifact). The
// app instance id comes from Google's analytics backend, which can't be had: the task completes at
// once with no id, which the callers handle as "no id" (nothing is sent for it).
// Consent and the collection switch are kept as set; with no backend nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAnalytics {
  public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

  public enum ConsentStatus { GRANTED, DENIED }

  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  private final java.util.Map<ConsentType, ConsentStatus> consent = new java.util.EnumMap<>(ConsentType.class);
  private boolean analyticsCollectionEnabled = true;

  /** Kept per type; a later call replaces the types it names. Nothing is sent anywhere. */
  public synchronized void setConsent(java.util.Map<ConsentType, ConsentStatus> consentSettings) {
    consent.putAll(consentSettings);
  }

  public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
    analyticsCollectionEnabled = enabled;
  }

  public Task<String> getAppInstanceId() {
    return Tasks.forResult(null);
  }
}
