/*
 * Generic init contract; @Throws lets Java callers catch IOException.
 */
package com.bytedance.pumbaa.base

import java.io.IOException

interface ICommonService<in R, in S, in T> {
    @Throws(IOException::class)
    fun init(appInfo: AppInfo, proxy: R, config: S, extra: T)
}
