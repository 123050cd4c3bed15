/*
 * Mutable holder for a nullable Integer, which starts as null.
 */
package com.pribelor.business.concurrent_solving.result;

public final class IntegerHolder {
    public Integer value;
}
