/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package com.pribelor.business.concurrent_solving.detail;

/**
 * 详情页常量目录。
 */
public final class DetailConstants {
    public static final int DEFAULT = 0;
}
