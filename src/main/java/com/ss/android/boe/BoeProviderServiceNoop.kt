/*
 * Implements IBoeProvider with no hosts configured. Every getter returns null, except
 * getPipoBoeDomain, which has a non-null return type and returns an empty string.
 */
package com.ss.android.boe

import androidx.annotation.Keep

@Keep
class BoeProviderServiceNoop : IBoeProvider {
    override fun getFrontierBoeHost(): String? {
        return null
    }

    override fun getBytedorgBoeHost(): String? {
        return null
    }

    override fun getPipoBoeDomain(): String {
        return ""
    }

    override fun getBoeGeckoPrefixList(): List<String>? {
        return null
    }

    override fun getBoeGatewayHost(): String? {
        return null
    }

    override fun getI18BoeHost(): String? {
        return null
    }

    override fun getGaloisBoeHost(): String? {
        return null
    }

    override fun getGaloisHost(): String? {
        return null
    }

    override fun getGauthI18BoeHost(): String? {
        return null
    }
}
