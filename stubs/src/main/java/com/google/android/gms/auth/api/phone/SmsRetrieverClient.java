// Stand-in for Play services' SMS retriever client (see SmsRetriever): starting the retriever or
// the user-consent flow succeeds at once.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
  SmsRetrieverClient() {}

  public Task<Void> startSmsRetriever() {
    return Tasks.forResult(null);
  }

  /** Starts the user-consent flow for one SMS from [senderPhoneNumber] (any sender when null). */
  public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
    return Tasks.forResult(null);
  }
}
