/*
 * Empty final class with no members, state or behavior declared.
 */
package com.ss.android.business;

public final class BusinessRoot {}
