/*
 * Implements the service's init hook by handing it straight to Gecko.init.
 */
package com.ss.android.business.web.gecko

import com.ss.android.service.web.IGeckoService

class GeckoServiceImpl: IGeckoService {
    override fun init() {
        Gecko.init()
    }
}
