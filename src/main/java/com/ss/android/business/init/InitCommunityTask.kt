/*
 * Initializes the community service by loading the first ICommunityService implementation through
 * ClaymoreServiceLoader and calling its init.
 */
package com.ss.android.business.init

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.community.ICommunityService

import app.startup.BaseInitTask

class InitCommunityTask: BaseInitTask() {
    override fun run() {
        ClaymoreServiceLoader.loadFirst(ICommunityService::class.java).init()
    }
}
