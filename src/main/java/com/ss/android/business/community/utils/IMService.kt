/*
 * Loads the first registered IIMService through ClaymoreServiceLoader on first use, then returns
 * that same instance on every call.
 */
package com.ss.android.business.community.utils

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.im.IIMService

object IMService {
    private val serviceLazy: IIMService by lazy {
        ClaymoreServiceLoader.loadFirst(IIMService::class.java)
    }

    fun getIMService(): IIMService {
        return serviceLazy
    }
}
