/*
 * Declares an empty final class with no fields or methods.
 */
package com.ss.android.business.main;

public final class MainReservedHolder {}
