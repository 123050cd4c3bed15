package com.pribelor.business.review.upload;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * One manager per String key, readable and writable from any thread.
 */
public final class ReviewCreateManagerRegistry {
    @NotNull
    public static final ConcurrentHashMap<String, OneReviewCreateManager> managers;

    static {
        managers = new ConcurrentHashMap<>();
    }
}
