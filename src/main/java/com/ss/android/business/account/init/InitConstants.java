/*
 * Holds one public integer constant, PRIORITY, whose value is zero.
 */
package com.ss.android.business.account.init;

public final class InitConstants {
  public static final int PRIORITY = 0;
}
