/*
 * Declares a contract for opening an activity for a result as a Kotlin suspend call, taking a
 * Continuation and returning Object, and for requesting permissions with a callback that receives
 * a map from each permission string to a Boolean.
 */
package com.ss.android.common.utility.context;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface SuspendActivityLauncher {
    /**
     * 挂起方式打开其他 activity，并获取结果
     */
    Object startActivityForResultSuspend(@NotNull Intent intent, int requestCode,
                                         @NotNull Continuation<? super ActivityResult> continuation);

    /**
     * 申请权限
     */
    void requestPermissions(@NotNull List<String> permissions,
                            @NotNull Function1<? super Map<String, Boolean>, Unit> callback);
}
