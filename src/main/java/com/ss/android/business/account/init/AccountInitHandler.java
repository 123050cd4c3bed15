/*
 * Satisfies Initializer with an init method that does nothing.
 */
package com.ss.android.business.account.init;

import startup.Initializer;

public final class AccountInitHandler implements Initializer {
  @Override // startup.Initializer
  public void init() {
  }
}
