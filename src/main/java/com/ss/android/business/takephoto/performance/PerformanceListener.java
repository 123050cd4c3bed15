/*
 * Receives each camera performance event that is reported.
 */
package com.ss.android.business.takephoto.performance;

import org.jetbrains.annotations.NotNull;

public interface PerformanceListener {
    void report(@NotNull CameraPerformanceEvent event);
}
