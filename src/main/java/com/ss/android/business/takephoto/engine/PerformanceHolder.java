/*
 * Holds one process-wide CaptureCounter, created when the class loads and backed by the
 * TakePhotoSP instance.
 */
package com.ss.android.business.takephoto.engine;

import com.ss.android.business.takephoto.performance.CaptureCounter;
import com.ss.android.business.takephoto.utils.TakePhotoSP;

import org.jetbrains.annotations.NotNull;

public final class PerformanceHolder {
    @NotNull
    public static final CaptureCounter monitor;

    static {
        CaptureCounter counter = new CaptureCounter(TakePhotoSP.INSTANCE);
        monitor = counter;
    }
}
