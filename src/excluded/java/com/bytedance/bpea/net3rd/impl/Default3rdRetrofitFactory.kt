/*
 * Implements the factory by building a new f_2 on every call, passing the base URL when one is
 * given. The create methods return the result of a() on that instance. The createBuilder methods
 * return the instance itself, so callers can configure it first.
 */
package com.bytedance.bpea.net3rd.impl

import com.bytedance.bpea.net3rd.api.I3rdRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.annotation.DowngradeImpl

import y9.a_2
import y9.b_2

import z9.f_2

@DowngradeImpl
class Default3rdRetrofitFactory : I3rdRetrofitFactory {
    override fun create(): b_2 {
        return f_2().a()
    }

    override fun createBuilder(): a_2 {
        return f_2()
    }

    override fun create(baseUrl: String): b_2 {
        return f_2(baseUrl).a()
    }

    override fun createBuilder(baseUrl: String): a_2 {
        return f_2(baseUrl)
    }
}
