/*
 * Routes both ensureNotReachHere overloads, with or without a message, to the IThrowableUtil
 * implementation from ServiceProvider.
 */
package com.dallaren.android

import mm.ServiceProvider

object ThrowableUtilDelegator : IThrowableUtil {
    /**
     * Looked up once, at first object access.
     */
    private val delegate: IThrowableUtil = ServiceProvider.fetchAnswer(IThrowableUtil::class)!!

    override fun ensureNotReachHere(msg: String, throwable: Throwable) {
        delegate.ensureNotReachHere(msg, throwable)
    }

    override fun ensureNotReachHere(throwable: Throwable) {
        delegate.ensureNotReachHere(throwable)
    }

}
