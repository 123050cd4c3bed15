/*
 * Declares a service contract for channel-based local resources. It covers setup and configuration
 * getters, per-channel version data and lazy channel updates, and listeners that hear of channel
 * changes. It also maps web and image URLs to local files or intercepted responses.
 */
package com.ss.android.components_api.gecko_api

import android.webkit.WebResourceResponse

import com.bytedance.news.common.service.manager.IService

import falcon.FalconResponse

import java.io.File

import kotlinx.coroutines.flow.StateFlow

interface GeckoApi : IService {
    interface LanroVanListener {
        fun onChannelUpdated(channel: String?, version: Number?)
    }

    fun init()
    fun getAccessKey(): String
    fun getHost(): String
    fun getBaseDir(): String
    fun getChannels(): List<String>
    fun isGeckoDebug(): Boolean
    fun getPrefixList(): List<String>
    /**
     * A StateFlow always holds a current value, so a new collector sees the present init state at
     * once and then each change.
     */
    fun getInitFinishState(): StateFlow<Boolean>
    fun getGeckoChannel2Version(): Map<String, Long>
    suspend fun lazyUpdateChannels(channels: List<String>): Boolean
    fun deleteChannel(channel: String)
    fun addLanroVanListener(listener: LanroVanListener)
    fun removeLanroVanListener(listener: LanroVanListener)
    fun getGeckoIntInTTPStatus(): Boolean
    fun setGeckoIntInTTPStatus(ttpStatus: Boolean)
    /**
     * Both image URL mappers accept null and may return null, as their types allow.
     */
    fun toLocalImageResourceUrl(url: String?): String?
    fun toAvailableLocalImageResourceUrl(localPath: String?): String?
    fun falconIntercept(url: String?): FalconResponse
    fun interceptLocalImgResponse(url: String?): WebResourceResponse?
    fun shouldBypassLocalNoNetwork(url: String?): Boolean
    fun getBundleFile(channel: String, bundle: String): File?
    fun getGauthAiSolveRenderVersion(): String
}
