/*
 * Wraps one HTTP response stored as a file in the web offline cache directory, with its headers
 * kept as JSON in KevaStore under the cache key. CacheFactory builds instances in two ways: create
 * rebuilds one from an existing file name, and fromResponse writes a fresh network buffer to disk.
 * fromResponse and updateCache derive keys through buildVaryKey, which mixes the URL, the request
 * headers named by Vary and a hash of the response headers. The data provider and the parsed
 * headers are held only through weak references and are rebuilt from disk on demand. Once the
 * valid flag is cleared it stays cleared, and invalidate also notifies the bound pool and deletes
 * the stored entry.
 */
package com.bytedance.forest.model

import android.net.Uri
import com.bytedance.forest.ResourceReporter
import com.bytedance.forest.chain.fetchers.CDNFetcher
import com.bytedance.forest.model.provider.FileDataProvider
import com.bytedance.forest.model.provider.ForestBuffer
import com.bytedance.forest.model.provider.ForestDataProvider
import com.bytedance.forest.model.structure.ForestConcurrentStack
import com.bytedance.forest.utils.ForestLogger
import com.bytedance.forest.utils.KevaStore
import com.bytedance.forest.utils.OfflineUtil
import com.bytedance.geckox.utils.Md5Utils
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale

class HttpResponseCache(
    val url: String,
    val cacheKey: String,
    private var expireTime: Long,
    val file: File,
    private var responseHeaders: Map<String, String>?
) {
    /**
     * Read without locks by isAvailable and isExpired; invalidate and isAvailable (when the file
     * is gone) set it to false, and nothing here sets it back to true.
     */
    @Volatile
    private var valid = true

    /**
     * Weak, so the buffer-backed provider can be collected; isAvailable drops it once it reports
     * unavailable, and getDataProvider then falls back to a file-backed one.
     */
    private var provider: WeakReference<ForestDataProvider>? = null

    /**
     * Weak cache of the parsed header map; loadHeaders rebuilds it from the JSON in KevaStore when
     * it has been collected.
     */
    private var headers: WeakReference<Map<String, String>>? = null

    /**
     * Set only by bindPool; invalidate marks it as having items and fires its listener.
     */
    private var pool: ForestConcurrentStack<HttpResponseCache>? = null

    /**
     * Pass notify = false to invalidate silently, without touching the pool; the stored entry is
     * deleted either way.
     */
    fun invalidate(notify: Boolean = true) {
        valid = false
        if (notify) {
            pool?.apply {
                this.hasItems = true
                this.listener?.onInvalidated()
            }
        }
        ForestLogger.i("ResponseCache", "[HttpResponseCache] invalidate cache: $cacheKey")
        OfflineUtil.deleteCache(cacheKey)
    }

    /**
     * Double-checked: a lock-free weak-reference read first, then a second read under a lock on
     * the cacheKey string, so that concurrent callers parse the JSON only once.
     */
    fun loadHeaders(): Map<String, String>? {
        if (!isAvailable()) {
            return null
        }
        val headers = headers?.get()
        if (headers != null) {
            return headers
        }
        synchronized(cacheKey) {
            val newHeaders = this.headers?.get()
            if (newHeaders != null) {
                return newHeaders
            }
            val json = KevaStore.get(cacheKey)
            return if (json != null) {
                OfflineUtil.fromJson<Map<String, String>>(json, HashMap<String, String>().javaClass).apply {
                    this@HttpResponseCache.headers = WeakReference(this)
                }
            } else {
                null
            }
        }
    }

    /**
     * Headers are written under the unchanged cacheKey, while the freshly derived key is stored
     * under expiredTimeKey(cacheKey), which is the entry create later reads back to find a newer
     * key and expiry.
     */
    fun updateCache(url: String?, requestHeaders: Map<String, String>, responseHeaders: Map<String, String>, dataProvider: ForestDataProvider) {
        provider = WeakReference(dataProvider)
        val (newCacheKey, newHeaders, expiredTime) = CacheFactory.buildVaryKey(requestHeaders, url ?: this.url, responseHeaders)
        headers = WeakReference(newHeaders)
        KevaStore.set(cacheKey, OfflineUtil.toJson(newHeaders))
        KevaStore.set(CacheFactory.expiredTimeKey(cacheKey), newCacheKey)
        this.expireTime = expiredTime
    }

    fun isAvailable(): Boolean {
        if (!valid) {
            ForestLogger.d("ResponseCache", "$cacheKey is not valid")
            return false
        }
        // A live provider that is still available is enough, even before the file is checked.
        provider?.get()?.also {
            if (it.isAvailable()) {
                return true
            }
            provider = null
        }
        // Without a live provider the file must exist, otherwise the entry is reported as
        // corrupted and invalidated for good.
        if (!file.isFile) {
            ResourceReporter.report(
                "ResponseCache",
                isCacheCorrupted = true,
                errorMsg = "cache is corrupted",
                url = url,
                diskPath = file.absolutePath,
                forestBuffer = null
            )
            valid = false
            return false
        }

        return valid
    }

    fun bindPool(cachePool: ForestConcurrentStack<HttpResponseCache>) {
        this.pool = cachePool
        cachePool.push(this)
    }

    /**
     * Expiry is only reported for a valid entry whose buffer is not in active use (available and
     * not released), and only after expireTime in milliseconds has passed.
     */
    fun isExpired(): Boolean {
        val hasActiveBuffer = provider?.get()?.getBuffer()?.run {
            this.isAvailable() && !this.isReleased()
        } ?: false
        return valid && !hasActiveBuffer && System.currentTimeMillis() > expireTime
    }

    fun getDataProvider(): ForestDataProvider? {
        if (!isAvailable()) return null
        val provider = provider?.get()
        if (provider != null) return provider
        // The lock on the File ensures that concurrent callers create one FileDataProvider; the
        // provider is re-read inside because another thread may have set it.
        return synchronized(file) {
            val newProvider = this.provider?.get()?.takeIf { it.isAvailable() }
            val dataProvider: ForestDataProvider? = newProvider ?: file.takeIf { it.isFile }?.let {
                ForestDataProvider(FileDataProvider(file)).also {
                    this.provider = WeakReference(it)
                }
            }
            dataProvider
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


    object CacheFactory {

        fun queryKey(cacheKey: String) = "${cacheKey}_query"

        fun expiredTimeKey(cacheKey: String) = "${cacheKey}_expired_time"

        /**
         * Throws IllegalArgumentException for a missing, empty, unregistered or unparsable file,
         * and IOException when moving to a new key fails.
         */
        fun create(url: String, cacheFilename: String, updateExpiredTime: Boolean): HttpResponseCache {
            ForestLogger.i("ResponseCache", "[createDiskCache] url: $url")
            var cacheKey = cacheFilename
            // The extension is dropped before splitting, e.g. "abc-42.js" gives ["abc", "42"],
            // which takes the two-part branch.
            val list = cacheFilename.substringBeforeLast('.').split('-')
            var cacheFile = File(CDNFetcher.getWebOfflineCacheDir(), cacheFilename).takeIf { it.isFile }
                ?: throw IllegalArgumentException("ResponseCache [createDiskCache] cache not exists or not a file")
            if (cacheFile.length() == 0L) {
                throw IllegalArgumentException("ResponseCache [createDiskCache] cache is invalid since the file length is 0")
            }
            if (!KevaStore.contains(cacheFilename)) {
                throw IllegalArgumentException("ResponseCache [createDiskCache] repo not exists")
            }
            val query = KevaStore.get(queryKey(cacheFilename))
            val responseHeaders = query?.let {
                runCatching { OfflineUtil.fromJson<Map<String, String>>(it, HashMap<String, String>().javaClass) }.getOrNull()
            }
            // only a key read back from the store may move the cache file; a vary-format name always does
            var renameEnabled = true
            val cacheFileExpiredTime = when (list.size) {
                TRADITIONAL_FILE_NAME_FORMAT_SPLIT_SIZE -> {
                    val storedKey = KevaStore.get(expiredTimeKey(cacheFilename))
                    val storedExpiredTime = storedKey?.let {
                        if (updateExpiredTime) {
                            KevaStore.remove(expiredTimeKey(cacheFilename))
                        }
                        // The stored key is parsed in the same way, so a stored "x-99.js" yields
                        // 99 as the expiry.
                        it.substringBeforeLast('.').split('-')[1].toLongOrNull()
                    }
                    cacheKey = storedKey ?: cacheFilename
                    // With updateExpiredTime false, the stored key only supplies the expiry, and
                    // the key reverts to the file name below.
                    renameEnabled = updateExpiredTime
                    storedExpiredTime ?: list[1].toLongOrNull()
                        ?: throw IllegalArgumentException("ResponseCache [createDiskCache] file name not valid")
                }
                VARY_FILE_NAME_FORMAT_SPLIT_SIZE -> {
                    val expiredTime = list[2].toLongOrNull()
                        ?: throw IllegalArgumentException("ResponseCache [createDiskCache] file name not valid")
                    cacheKey = "${list[0]}-$expiredTime${url.fileExtension()}"
                    expiredTime
                }
                else -> throw IllegalArgumentException("ResponseCache [createDiskCache] file name not valid")
            }
            // This compares references: the two-part branch with no stored key keeps the same
            // string and skips this block, while any freshly built key enters it.
            if (cacheKey !== cacheFilename) {
                ForestLogger.i("ResponseCache", "[createDiskCache] cache key updated or lost, cache file: $cacheFilename, cache key: $cacheKey")
                if (renameEnabled) {
                    File(cacheFile.parent, cacheKey).also { newCacheFile ->
                        val repo = KevaStore.get(cacheFilename) ?: throw IOException("ResponseCache [createDiskCache] no repo info found")
                        // The throw fires when renameTo returns false or itself throws.
                        if (runCatching { cacheFile.renameTo(newCacheFile) }.getOrNull()?.let { !it } != false) {
                            throw IOException("ResponseCache [createDiskCache] rename failed")
                        }
                        // The repo and query entries move to the new key before the old ones are
                        // removed, so the metadata follows the renamed file.
                        KevaStore.set(cacheKey, repo)
                        query?.also { header ->
                            KevaStore.set(queryKey(cacheKey), header)
                        }
                        KevaStore.remove(cacheFilename)
                        KevaStore.remove(queryKey(cacheFilename))
                        cacheFile = newCacheFile
                    }
                } else {
                    cacheKey = cacheFilename
                }
            }
            return HttpResponseCache(url, cacheKey, cacheFileExpiredTime, cacheFile, responseHeaders)
        }

        fun fromResponse(httpResponse: ForestNetAPI.HttpResponse, forestDataProvider: ForestDataProvider): HttpResponseCache {
            val forestBuffer = forestDataProvider.getBuffer() ?: throw IllegalArgumentException("no forest buffer found")
            if (!forestBuffer.supportsCache()) {
                throw IllegalArgumentException("forest buffer not support cache")
            }
            // A missing meta counts as size 0; the buffer is released before the throw, so the
            // caller must not reuse it.
            val size = forestBuffer.getMeta()?.size ?: 0
            if (size == 0) {
                IllegalArgumentException("cache is invalid since the buffer size is 0").also {
                    ResourceReporter.report(
                        "ResponseCache",
                        e = it,
                        forestBuffer = forestBuffer,
                        url = httpResponse.data.url
                    )
                    forestBuffer.release()
                    throw it
                }
            }
            val forestRequest = httpResponse.data
            val (cacheKey, headers, expiredTime) = buildVaryKey(forestRequest.headers ?: mapOf(), forestRequest.url, httpResponse.headers)

            // Any older file with the same key is deleted first, so the sync writes a fresh file.
            val cacheFile = File(CDNFetcher.getWebOfflineCacheDir(), cacheKey).apply {
                runCatching { this.delete() }
            }

            if (!ForestBuffer.syncToFile(forestBuffer, cacheFile)) {
                throw IOException("create HTTP Cache file failed")
            }
            if (!cacheFile.exists()) {
                IOException("cache file not exists after sync successfully").also {
                    ResourceReporter.report("ResponseCache", isCacheCorrupted = true, e = it)
                    throw it
                }
            }
            KevaStore.set(cacheKey, OfflineUtil.toJson(headers))
            // The provider and headers are seeded directly, so the first reads need no disk
            // access.
            return HttpResponseCache(forestRequest.url, cacheKey, expiredTime, cacheFile, null).also {
                it.provider = WeakReference(forestDataProvider)
                it.headers = WeakReference(headers)
            }
        }

        /**
         * Returns (key, normalized headers, hash); the hash is both embedded in the key and
         * returned as the third element, which callers take as the expiry time.
         */
        fun buildVaryKey(requestHeaders: Map<String, String>, url: String, responseHeaders: Map<String, String>): Triple<String, Map<String, String>, Long> {
            val rawCacheBuilder = StringBuilder(url).apply { append(':') }
            // Header names are lowercased with the English locale, so the lookups of "vary" below
            // and of each vary name in requestHeaders match only lowercase keys.
            val resHeaders = HashMap<String, String>().apply {
                responseHeaders.forEach {
                    put(it.key.lowercase(Locale.ENGLISH), it.value)
                }
            }
            var isFirst = true
            resHeaders["vary"]?.trim()?.lowercase(Locale.ENGLISH).let {
                it?.split(",")?.map { name -> name.trim() } ?: listOf()
            }.let { varyHeaders ->
                varyHeaders.toList().also {
                    // The normalized Vary value is written back; with no Vary header this stores
                    // an empty string.
                    resHeaders["vary"] = varyHeaders.joinToString(",")
                }
            }.forEach { varyHeader ->
                val varyValue = requestHeaders[varyHeader] ?: ""
                if (isFirst) isFirst = false else rawCacheBuilder.append(",")
                rawCacheBuilder.append(varyHeader).append(':').append(varyValue)
                // Recording each vary value in the header map makes it part of the hash, so the
                // same URL with a different value gets a different key.
                resHeaders["forest-append-$varyHeader"] = varyValue
            }
            val data = OfflineUtil.hash(resHeaders)
            var cacheKey = with(Md5Utils.stringToMd5(rawCacheBuilder.toString()).substring(0..7)) {
                "$this-$data" + url.fileExtension()
            }
            // prefix the key until it no longer clashes with a stored entry
            while (data != 0L) {
                if (KevaStore.contains(cacheKey)) {
                    cacheKey = "forest_$cacheKey"
                } else {
                    break
                }
            }

            return Triple(cacheKey, resHeaders, data)
        }

        private fun String.fileExtension(): String {
            val path = runCatching { Uri.parse(this).path }.getOrNull() ?: return ""
            val ext = path.substringAfterLast('.', "").lowercase(Locale.ENGLISH)
            return if (ext.isNotBlank()) ".$ext" else ""
        }

        /**
         * Piece count for names like "key-expiry".
         */
        private const val TRADITIONAL_FILE_NAME_FORMAT_SPLIT_SIZE = 2
        /**
         * Piece count for names that split into three pieces, where the expiry is the third piece.
         */
        private const val VARY_FILE_NAME_FORMAT_SPLIT_SIZE = 3
    }
}
