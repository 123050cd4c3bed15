/*
 * Supplies the first IDebugService from ClaymoreServiceLoader, calling the loader on every
 * invocation.
 */
package com.ss.android.business.debug

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.debug.IDebugService

object DebugServiceProvider : () -> IDebugService {
    override fun invoke(): IDebugService =
        ClaymoreServiceLoader.loadFirst(IDebugService::class.java)
}
