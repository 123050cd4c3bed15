package com.dallaren.android

import com.bytedance.news.common.service.manager.IService

/**
 * Reached through ThrowableUtilDelegator, which passes both overloads on unchanged.
 */
interface IThrowableUtil : IService {
    /**
     * should not reach here exception
     */
    fun ensureNotReachHere(msg: String, throwable: Throwable)

    /**
     * should not reach here exception
     */
    fun ensureNotReachHere(throwable: Throwable)
}
