/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package com.pribelor.business.concurrent_solving.result;

/**
 * 结果管理默认值。
 */
public final class ResultDefaults {
    public static final int DEFAULT = 0;
}
