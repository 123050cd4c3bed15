/*
 * Starts the push SDK by loading the first IPushService implementation and passing it the
 * application instance and that application's context.
 */
package com.ss.android.business.init

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.push.IPushService

import app.startup.BaseInitTask

class InitPushSdkTask : BaseInitTask() {
    override fun run() {
        ClaymoreServiceLoader.loadFirst(IPushService::class.java).initPush(BaseApplication.getInstance(), BaseApplication.getInstance().appContext)
    }
}
