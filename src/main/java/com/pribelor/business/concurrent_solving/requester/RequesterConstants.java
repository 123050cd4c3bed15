/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package com.pribelor.business.concurrent_solving.requester;

/**
 * 请求触发常量目录。
 */
public final class RequesterConstants {
    public static final int DEFAULT = 0;
}
