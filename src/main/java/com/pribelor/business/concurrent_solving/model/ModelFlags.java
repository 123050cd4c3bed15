/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package com.pribelor.business.concurrent_solving.model;

public final class ModelFlags {
    public static final int DEFAULT = 0;
}
