/*
 * A final class with no fields or methods.
 */
package com.ss.android.business.userconfig;

public final class UserConfigHolder {
}
