/*
 * Static helpers that serialize one subscriber's or observer's onNext, onError and onComplete
 * signals through a shared AtomicInteger and collect errors in a shared AtomicThrowable. Pairs
 * a/b, c/d and e/f do the same work for EventSubscriber and EventObserver. Whichever terminal call
 * first moves the counter off zero delivers the terminal event. If e or f is emitting at that
 * moment, the emitter delivers it instead. Once any terminal helper has incremented the counter,
 * it never returns to zero, so later e/f calls drop their values.
 */
package io.reactivex.internal.util;

import app.rxerror.RxErrorHandler;

import observer.EventObserver;

import subscriber.EventSubscriber;

import java.util.concurrent.atomic.AtomicInteger;

public final class d_2 {
    public static void a(EventSubscriber<?> s, AtomicInteger wip, AtomicThrowable error) {
        // Only the caller that moves the counter from zero emits; a nonzero prior value means an
        // emission or another terminal is in progress.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }
    }

    public static void b(EventObserver<?> s, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }
    }

    public static void c(EventSubscriber<?> s, Throwable throwable, AtomicInteger wip, AtomicThrowable error) {
        // When addThrowable returns false the error is not stored, so it goes to RxErrorHandler
        // rather than being lost.
        if (error.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                s.onError(error.terminate());
            }
        } else {
            RxErrorHandler.reportError(throwable);
        }
    }

    public static void d(EventObserver<?> s, Throwable throwable, AtomicInteger wip, AtomicThrowable error) {
        if (error.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                s.onError(error.terminate());
            }
        } else {
            RxErrorHandler.reportError(throwable);
        }
    }

    public static <T> void e(EventSubscriber<? super T> s, T value, AtomicInteger wip, AtomicThrowable error) {
        // The cheap get() check skips the CAS when busy. Example: e moves wip from 0 to 1, c
        // raises it to 2 during onNext, so decrementAndGet returns 1 and e emits the terminal.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            s.onNext(value);
            // a terminal event arrived while emitting
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    s.onError(ex);
                } else {
                    s.onComplete();
                }
            }
        }
    }

    public static <T> void f(EventObserver<? super T> s, T value, AtomicInteger wip, AtomicThrowable error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            s.onNext(value);
            // a terminal event arrived while emitting
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    s.onError(ex);
                } else {
                    s.onComplete();
                }
            }
        }
    }
}
