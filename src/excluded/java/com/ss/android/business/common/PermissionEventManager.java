package com.ss.android.business.common;

import com.ss.android.business.takephoto.TakePhotoProcess;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.internal.f_2;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton coroutine scope whose launches run under its own job's context.
 */
public final class PermissionEventManager implements CoroutineScope {

    @NotNull
    public static final PermissionEventManager instance = new PermissionEventManager();
    @NotNull
    public static final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Read once when the class loads, so later TakePhotoProcess changes show only if reassigned.
     */
    public static boolean takePhotoEnabled;
    public final f_2 scopeJob = h0_2.b();

    static {
        takePhotoEnabled = TakePhotoProcess.isEnabled();
    }

    public final void updateRequestPermissionFinish() {
        // Launches the work asynchronously and returns immediately.
        kotlinx.coroutines.f_2.c(this, null, null, new PermissionEventManager$updateRequestPermissionFinish$1(null), 3);
    }

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return scopeJob.a;
    }
}
