/*
 * Supplies the account service on each call by asking ClaymoreServiceLoader for the first
 * IAccountService implementation.
 */
package com.ss.android.business.community

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.account.IAccountService

internal object AccountServiceProvider : () -> IAccountService {
    override fun invoke(): IAccountService = ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
}
