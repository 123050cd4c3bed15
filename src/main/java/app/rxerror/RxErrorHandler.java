/*
 * Last-resort reporting for RxJava errors. reportRxError first normalizes the error: null becomes
 * a NullPointerException, and any type outside a fixed set of RxJava, state and argument
 * exceptions is wrapped in UndeliverableException. It then passes the error to onErrorHandler if
 * one is installed. If no handler is installed, or the handler throws, the error is printed and
 * given to the current thread's uncaught exception handler. callScheduler runs a Callable that
 * supplies a Scheduler and rejects a null result.
 */
package app.rxerror;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

import function.ValueConsumer;

/**
 * RXERROR HANDLER
 */
public final class RxErrorHandler {
    /**
     * 静态全局
     */
    public static volatile ValueConsumer<? super Throwable> onErrorHandler;

    public static void reportRxError(Throwable error) {
        // The volatile field is read once, so a handler swapped in during this call does not
        // affect it.
        ValueConsumer handler = onErrorHandler;
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!isKnownError(error)) {
            // 其他异常包装为 UndeliverableException
            error = new UndeliverableException(error);
        }


        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable e) {
                // The handler's own exception is reported first; control then falls through, so
                // the original error is also printed and reported.
                e.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
            }
        }

        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    /**
     * Matching uses instanceof, so subclasses count as known: an IllegalStateException passes
     * through unchanged, while an IOException gets wrapped.
     */
    private static boolean isKnownError(Throwable error) {

        return error instanceof OnErrorNotImplementedException
                || error instanceof MissingBackpressureException
                || error instanceof IllegalStateException
                || error instanceof NullPointerException
                || error instanceof IllegalArgumentException
                || error instanceof CompositeException;
    }
    public static Scheduler callScheduler(Callable<Scheduler> onCallable) {
        try {
           Scheduler scheduler = onCallable.call();
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        }  catch (Throwable e) {
            // Errors are rethrown as they are. Runtime exceptions, including the null-check's
            // NullPointerException, are thrown unchanged, and checked exceptions are wrapped in a
            // RuntimeException.
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }
}
