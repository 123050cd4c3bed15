package com.ss.android.business.community.detail

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.community.ICommunityService

/**
 * Looks up ICommunityService through ClaymoreServiceLoader.loadFirst on every call.
 */
object CommunityDetailActivity2CommunityService : Function0<ICommunityService> {

    override fun invoke() = ClaymoreServiceLoader.loadFirst(ICommunityService::class.java)
}
