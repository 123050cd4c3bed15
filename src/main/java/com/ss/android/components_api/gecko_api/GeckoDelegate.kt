/*
 * Forwards each GeckoApi call to one implementation obtained from ServiceProvider, so callers can
 * use a single object and need no lookup. No method adds logic: results, nulls and exceptions come
 * straight from the bound implementation. Setter and listener calls change only the delegate's
 * state, since this object keeps none of its own.
 */
package com.ss.android.components_api.gecko_api

import android.webkit.WebResourceResponse

import falcon.FalconResponse

import java.io.File

import kotlinx.coroutines.flow.StateFlow

import mm.ServiceProvider

object GeckoDelegate : GeckoApi {
    /**
     * The type is inferred as GeckoApi because of the !!. A null lookup result throws when the
     * object is first accessed, so every later call has a delegate.
     */
    private val delegate = ServiceProvider.getService(GeckoApi::class)!!

    override fun init() {
        delegate.init()
    }

    override fun getAccessKey(): String {
        return delegate.getAccessKey()
    }

    override fun getHost(): String {
        return delegate.getHost()
    }

    override fun getBaseDir(): String {
        return delegate.getBaseDir()
    }

    override fun getChannels(): List<String> {
        return delegate.getChannels()
    }

    override fun isGeckoDebug(): Boolean {
        return delegate.isGeckoDebug()
    }

    override fun getPrefixList(): List<String> {
        return delegate.getPrefixList()
    }

    override fun getInitFinishState(): StateFlow<Boolean> {
        return delegate.getInitFinishState()
    }

    override fun getGeckoChannel2Version(): Map<String, Long> {
        return delegate.getGeckoChannel2Version()
    }

    /**
     * Because this is a suspend call passed straight through, the caller's coroutine waits until
     * the delegate finishes. The delegate's Boolean is returned as is.
     */
    override suspend fun lazyUpdateChannels(channels: List<String>): Boolean {
        return delegate.lazyUpdateChannels(channels)
    }

    override fun deleteChannel(channel: String) {
        delegate.deleteChannel(channel)
    }

    /**
     * The listener instance is handed on untouched; any matching between add and remove is done by
     * the delegate.
     */
    override fun addLanroVanListener(listener: GeckoApi.LanroVanListener) {
        delegate.addLanroVanListener(listener)
    }

    override fun removeLanroVanListener(listener: GeckoApi.LanroVanListener) {
        delegate.removeLanroVanListener(listener)
    }

    override fun getGeckoIntInTTPStatus(): Boolean {
        return delegate.getGeckoIntInTTPStatus()
    }

    /**
     * No copy of the status is kept here, so getGeckoIntInTTPStatus reads back whatever the
     * delegate holds.
     */
    override fun setGeckoIntInTTPStatus(ttpStatus: Boolean) {
        delegate.setGeckoIntInTTPStatus(ttpStatus)
    }

    override fun toLocalImageResourceUrl(url: String?): String? {
        return delegate.toLocalImageResourceUrl(url)
    }

    override fun toAvailableLocalImageResourceUrl(localPath: String?): String? {
        return delegate.toAvailableLocalImageResourceUrl(localPath)
    }

    /**
     * The return type is non-null, so the delegate must supply a FalconResponse even for a null
     * url.
     */
    override fun falconIntercept(url: String?): FalconResponse {
        return delegate.falconIntercept(url)
    }

    override fun interceptLocalImgResponse(url: String?): WebResourceResponse? {
        return delegate.interceptLocalImgResponse(url)
    }

    override fun shouldBypassLocalNoNetwork(url: String?): Boolean {
        return delegate.shouldBypassLocalNoNetwork(url)
    }

    /**
     * A null result from the delegate is passed back unchanged.
     */
    override fun getBundleFile(channel: String, bundle: String): File? {
        return delegate.getBundleFile(channel, bundle)
    }

    override fun getGauthAiSolveRenderVersion(): String {
        return delegate.getGauthAiSolveRenderVersion()
    }
}
