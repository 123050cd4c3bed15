/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package com.pribelor.business.concurrent_solving.result;

/**
 * 结果页常量目录。
 */
public final class ResultConstants {
    public static final int DEFAULT = 0;
}
