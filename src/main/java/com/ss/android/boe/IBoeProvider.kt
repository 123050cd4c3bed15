package com.ss.android.boe

/** Hosts of the BOE (test) environment, looked up through the service registry. */
interface IBoeProvider {
    fun getFrontierBoeHost(): String?

    fun getBytedorgBoeHost(): String?

    fun getPipoBoeDomain(): String

    fun getBoeGeckoPrefixList(): List<String>?

    fun getBoeGatewayHost(): String?

    fun getI18BoeHost(): String?

    fun getGaloisBoeHost(): String?

    fun getGaloisHost(): String?

    fun getGauthI18BoeHost(): String?
}
