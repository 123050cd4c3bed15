/*
 * Coroutine context element acting as a CoroutineExceptionHandler: each uncaught exception it
 * receives is logged under the tag SafeExt and then passed to the supplied handler function.
 */
package com.ss.android.common.utility.extension;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class SafeLaunchExceptionHandler
        extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final Function1 handler;

    public SafeLaunchExceptionHandler(CoroutineExceptionHandler.Key key, Function1 handler) {
        super(key);
        this.handler = handler;
    }

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        Logger.INSTANCE.e("SafeExt", "safeLaunch" + exception);
        // The handler's return value is ignored, and anything it throws escapes handleException.
        handler.invoke(exception);
    }
}
