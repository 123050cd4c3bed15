/*
 * Groups three AtomicInteger counters, for processed, failed and retry counts. Each starts at 0
 * and can be updated from several threads without extra locking.
 */
package com.ss.android.business.takephoto.docscan.processing;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class ProcessingCounters {
    @NotNull
    public final AtomicInteger processedCount = new AtomicInteger(0);
    @NotNull
    public final AtomicInteger failedCount = new AtomicInteger(0);
    @NotNull
    public final AtomicInteger retryCount = new AtomicInteger(0);

    public static final class ProcessingMarker {
    }
}
