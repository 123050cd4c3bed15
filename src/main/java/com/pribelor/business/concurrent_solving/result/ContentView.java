/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package com.pribelor.business.concurrent_solving.result;

public final class ContentView {
    public static final int DEFAULT = 0;
}
