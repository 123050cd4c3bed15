package com.ss.android.service.account

import com.bytedance.i18n.claymore.ClaymoreServiceLoader

/** The account service, looked up on each read. */
object AccountServiceProvider {
    val accountService: IAccountService
        get() = ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
}
