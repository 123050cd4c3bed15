/*
 * Reports a ProtocolViolationException through RxErrorHandler, naming the class from getName, that
 * was subscribed more than once.
 */
package io.reactivex.internal.util;

import app.rxerror.RxErrorHandler;

import io.reactivex.exceptions.ProtocolViolationException;

public final class c_2 {
    public static void a(Class<?> reportingClass) {
        String simpleName = reportingClass.getName();
        RxErrorHandler.reportRxError(new ProtocolViolationException(("It is not allowed to subscribe with a(n) " + simpleName) + " multiple times. Please create a fresh instance of " + simpleName + " and subscribe that to the target source instead."));
    }
}
