// Stand-in for Play services' SMS retriever (Play services is not served by the registries; the
// retriever is a device service): its client starts at once, and the retrieved SMS then comes as the
// SMS_RETRIEVED broadcast.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
  private SmsRetriever() {}

  public static SmsRetrieverClient getClient(Context context) {
    return new SmsRetrieverClient();
  }
}
