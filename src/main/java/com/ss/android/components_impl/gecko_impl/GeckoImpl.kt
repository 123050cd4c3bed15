package com.ss.android.components_impl.gecko_impl

import android.net.Uri
import android.webkit.WebResourceResponse
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelProperties
import com.ss.android.components_api.gecko_api.GeckoApi
import falcon.FalconResponse
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The offline resource packages ("gecko" channels) as GeckoApi hands them to the app. Packages lie
 * under the base directory as `<access key>/<channel>/<version>/...`; the newest version of a
 * channel is the one served. The package server and its download SDK are not in the build, so
 * nothing is downloaded: a lazy update succeeds only for channels already on the device.
 */
class GeckoImpl : GeckoApi {

    private val initFinished = MutableStateFlow(false)

    private val listeners = CopyOnWriteArraySet<GeckoApi.LanroVanListener>()

    private val properties: ChannelProperties
        get() = ChannelProperties.getInstance(BaseApplication.appContext)

    override fun init() {
        File(getBaseDir(), getAccessKey()).mkdirs()
        initFinished.value = true
    }

    override fun getAccessKey(): String = properties.getString("gecko_access_key", "")

    override fun getHost(): String = properties.getString("gecko_host", "")

    override fun getBaseDir(): String = File(BaseApplication.appContext.filesDir, "gecko_offline").path

    private fun channelRoot(channel: String) = File(File(getBaseDir(), getAccessKey()), channel)

    /** The directory of the channel's newest version, null when the channel has none. */
    private fun latestVersionDir(channel: String): File? =
        channelRoot(channel).listFiles { file -> file.isDirectory && file.name.toLongOrNull() != null }
            ?.maxByOrNull { it.name.toLong() }

    override fun getChannels(): List<String> =
        File(getBaseDir(), getAccessKey()).listFiles { file -> file.isDirectory }?.map { it.name }?.sorted()
            ?: emptyList()

    /** The test environment's packages are the debug ones. */
    override fun isGeckoDebug(): Boolean = BaseApplication.instance.getAppConfig().isBoe

    /**
     * Url prefixes served from a channel, one `prefix=channel` pair per entry of the
     * "gecko_prefixes" property, separated by commas.
     */
    private fun prefixChannels(): Map<String, String> =
        properties.getString("gecko_prefixes", "").split(',').mapNotNull { entry ->
            val parts = entry.split('=')
            if (parts.size == 2 && parts[0].isNotBlank() && parts[1].isNotBlank()) parts[0].trim() to parts[1].trim() else null
        }.toMap()

    override fun getPrefixList(): List<String> = prefixChannels().keys.toList()

    override fun getInitFinishState(): StateFlow<Boolean> = initFinished

    override fun getGeckoChannel2Version(): Map<String, Long> =
        getChannels().mapNotNull { channel -> latestVersionDir(channel)?.let { channel to it.name.toLong() } }.toMap()

    override suspend fun lazyUpdateChannels(channels: List<String>): Boolean {
        val versions = getGeckoChannel2Version()
        channels.forEach { channel -> listeners.forEach { it.onChannelUpdated(channel, versions[channel]) } }
        return channels.all { versions.containsKey(it) }
    }

    override fun deleteChannel(channel: String) {
        channelRoot(channel).deleteRecursively()
        listeners.forEach { it.onChannelUpdated(channel, null) }
    }

    override fun addLanroVanListener(listener: GeckoApi.LanroVanListener) {
        listeners.add(listener)
    }

    override fun removeLanroVanListener(listener: GeckoApi.LanroVanListener) {
        listeners.remove(listener)
    }

    override fun getGeckoIntInTTPStatus(): Boolean = geckoIntInTTPStatus

    override fun setGeckoIntInTTPStatus(ttpStatus: Boolean) {
        geckoIntInTTPStatus = ttpStatus
    }

    /** The local-media url that web pages use for a file of the app's cache. */
    override fun toLocalImageResourceUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val path = if (url.startsWith("file://", ignoreCase = true)) url.substring("file://".length) else url
        return LOCAL_MEDIA_PREFIX + Uri.encode(path, "/")
    }

    override fun toAvailableLocalImageResourceUrl(localPath: String?): String? =
        localPath?.takeIf { localImageFile(toLocalImageResourceUrl(it)) != null }?.let { toLocalImageResourceUrl(it) }

    /** A regular file of the app's cache directories that a local-media url names. */
    private fun localImageFile(url: String?): File? {
        if (url == null || !url.startsWith(LOCAL_MEDIA_PREFIX, ignoreCase = true)) return null
        val file = File(Uri.decode(url.substring(LOCAL_MEDIA_PREFIX.length)).let { if (it.startsWith("/")) it else "/$it" })
            .canonicalFile
        val context = BaseApplication.appContext
        val roots = listOfNotNull(context.cacheDir?.canonicalFile, context.externalCacheDir?.canonicalFile)
        return file.takeIf { it.isFile && it.isUnderAllowedRoots(roots) }
    }

    override fun interceptLocalImgResponse(url: String?): WebResourceResponse? =
        localImageFile(url)?.let { serve(it) }

    override fun shouldBypassLocalNoNetwork(url: String?): Boolean =
        url?.startsWith(LOCAL_MEDIA_PREFIX, ignoreCase = true) == true

    /** Serves a request whose url starts with a channel's prefix from that channel's newest version. */
    override fun falconIntercept(url: String?): FalconResponse = FalconResponse { _, request ->
        val requestUrl = request?.url?.toString() ?: url ?: return@FalconResponse null
        val (prefix, channel) = prefixChannels().entries.firstOrNull { requestUrl.startsWith(it.key) }
            ?.let { it.key to it.value } ?: return@FalconResponse null
        getBundleFile(channel, Uri.parse(requestUrl.substring(prefix.length)).path.orEmpty().trimStart('/'))
            ?.let { serve(it) }
    }

    override fun getBundleFile(channel: String, bundle: String): File? {
        val versionDir = latestVersionDir(channel) ?: return null
        return File(versionDir, bundle).canonicalFile.takeIf { it.isFile && it.isUnderAllowedRoots(listOf(versionDir.canonicalFile)) }
    }

    /** render.version of the render channel's meta.json, "" when there is none. */
    override fun getGauthAiSolveRenderVersion(): String =
        getBundleFile(RENDER_CHANNEL_NAME, "meta.json")?.let { meta ->
            runCatching { JSONObject(meta.readText()).optJSONObject("render")?.optString("version") }.getOrNull()
        }.orEmpty()

    private fun serve(file: File): WebResourceResponse =
        WebResourceResponse(URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream", null, FileInputStream(file))

    companion object {
        private const val LOCAL_MEDIA_PREFIX = "https://local-media.example/"
        private const val RENDER_CHANNEL_NAME = "gauth-ai"

        /** Whether the packages of the TTP (isolated) region are the ones in use. */
        @Volatile
        var geckoIntInTTPStatus: Boolean = false
    }
}
