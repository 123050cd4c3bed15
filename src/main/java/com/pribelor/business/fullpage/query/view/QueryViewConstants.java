/*
 * Holds DEFAULT_MODE, the constant 0, and a volatile static timestamp that starts at 0 and whose
 * writes are visible across threads.
 */
package com.pribelor.business.fullpage.query.view;

/**
 * 描述：QueryViewConstants
 */
public final class QueryViewConstants {
    public static final int DEFAULT_MODE = 0;
    public static volatile long timestamp = 0L;

    static {
        long current = QueryViewConstants.timestamp;
    }
}
