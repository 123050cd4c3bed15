package com.ss.android.business.debug

import com.ss.android.service.debug.IDebugService

/**
 * The debug country code under the name the panel reads and writes: the service's
 * getDebugCountryCode and setCountryCode.
 */
var IDebugService.countryCode: String
    get() = getDebugCountryCode()
    set(value) = setCountryCode(value)
