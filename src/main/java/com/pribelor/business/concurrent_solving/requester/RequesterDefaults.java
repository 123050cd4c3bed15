/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package com.pribelor.business.concurrent_solving.requester;

public final class RequesterDefaults {
    public static final int DEFAULT = 0;
}
