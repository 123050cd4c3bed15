// Stand-in for Firebase Analytics (the registry serves no Firebase core or analytics artifact). The
// app instance id comes from Google's analytics backend, which can't be had: the task completes at
// once with no id, which the callers handle as "no id" (nothing is sent for it).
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

  public Task<String> getAppInstanceId() {
    return Tasks.forResult(null);
  }
}
