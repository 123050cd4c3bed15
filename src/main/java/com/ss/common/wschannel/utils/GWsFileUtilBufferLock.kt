/*
 * Returns a fresh plain object to lock on each time it is invoked.
 */
package com.ss.common.wschannel.utils

/** 缓冲锁对象 */
internal object GWsFileUtilBufferLock : () -> Any {
    override fun invoke(): Any = Any()
}
