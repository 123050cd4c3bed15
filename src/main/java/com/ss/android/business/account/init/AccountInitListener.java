/*
 * Implements InitListener with onStart and onComplete callbacks that both do nothing when called.
 */
package com.ss.android.business.account.init;

import listener.InitListener;

public final class AccountInitListener implements InitListener {
  @Override // listener.InitListener
  public void onStart() {
  }

  @Override // listener.InitListener
  public void onComplete() {
  }
}
