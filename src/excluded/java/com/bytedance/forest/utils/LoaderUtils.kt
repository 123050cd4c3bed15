/*
 * Handles responses as they move between load stages. It copies a ready response into another,
 * releases a response's buffer, fetcher, group and cache entry, and finishes a load in
 * dealResponse by reading data, writing a local file when needed and putting the buffer into
 * MemoryManager's cache. Each exit of dealResponse calls the fetcher's postDeal and ends the
 * "load" tracer span, so begin and end stay paired. Fetchers are rebuilt by name through
 * createFetcher. The two stream factories wrap a provider's file or input stream as a
 * SeekableStream and prefer random access on a file.
 */
package com.bytedance.forest.utils

import com.bytedance.forest.Forest
import com.bytedance.forest.chain.data.BufferStream
import com.bytedance.forest.chain.fetchers.BuiltinFetcher
import com.bytedance.forest.chain.fetchers.CDNFetcher
import com.bytedance.forest.chain.fetchers.GeckoFetcher
import com.bytedance.forest.chain.fetchers.MemoryFetcher
import com.bytedance.forest.chain.fetchers.ResourceFetcher
import com.bytedance.forest.model.ResourceGroup
import com.bytedance.forest.model.Response
import com.bytedance.forest.model.Scene
import com.bytedance.forest.model.provider.DataProvider
import com.bytedance.forest.model.provider.ForestBuffer
import me.SeekableStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.WeakReference

internal object LoaderUtils {
    /**
     * Value that dealResponse writes into a buffer's refCount when a cached load yields no bytes.
     */
    const val ZERO = 0
    /**
     * Returns false and leaves the target untouched when the source has no provider, is not ready,
     * or its provider is unavailable; otherwise the target takes the same provider reference and
     * the source's flags and returns true.
     */
    fun copyResponse(
        sourceResponse: Response,
        targetResponse: Response
    ): Boolean {
        return if (sourceResponse.provider == null || !sourceResponse.isReady ||
            !sourceResponse.provider!!.isAvailable()
        ) {
            false
        } else {
            sourceResponse.request.resourceKey.let { builtinKey ->
                if (builtinKey.isNotEmpty()) {
                    if (!targetResponse.request.isAsyncAllowed) {
                        // Gecko statistics are reported only when the target request does not
                        // allow async loading and the resolved source contains "gecko". The
                        // adapter, channel and access key are read before the pool task is queued.
                        if (sourceResponse.resolveSource(sourceResponse.source).contains("gecko")) {
                            val geckoXAdapter = targetResponse.request.forest.geckoXAdapter
                            val channel = builtinKey.channel
                            val accessKey = builtinKey.accessKey
                            ThreadUtils.runOnThreadPool {
                                geckoXAdapter.doGeckoStatistics(accessKey, channel)
                            }
                        }
                    }
                }
            }
            targetResponse.provider = sourceResponse.provider
            targetResponse.priority = sourceResponse.priority
            targetResponse.retryCount = sourceResponse.retryCount
            targetResponse.isBackup = sourceResponse.isBackup
            targetResponse.timeStamp = sourceResponse.timeStamp
            targetResponse.isCacheHit = sourceResponse.isCacheHit
            targetResponse.isRecovered = sourceResponse.isRecovered
            targetResponse.isStreamed = sourceResponse.isStreamed()
            try {
                // The fetcher is rebuilt by name and bound to the target rather than shared with
                // the source; if rebuilding throws, the target keeps whatever fetcher it had.
                targetResponse.fetcher = sourceResponse.fetcher?.let {
                    createFetcher(
                        targetResponse.request.forest,
                        it.fetcherName,
                        targetResponse
                    )
                }
            } catch (e: Throwable) {
                // a fetcher that cannot be recreated does not stop the copy
            }
            // When the provider already holds bytes, the target reports "memory" as its source and
            // keeps the real origin in originSource.
            if (sourceResponse.provider!!.dataProvider.getBytes() != null) {
                targetResponse.source = "memory"
                targetResponse.originSource = sourceResponse.source
            } else {
                targetResponse.source = sourceResponse.source
            }
            targetResponse.isReady = true
            targetResponse.isCopied = true
            true
        }
    }

    fun releaseResponse(response: Response) {
        try {
            // All steps share one try, so a throw in an earlier step skips the later ones; for
            // example, a failing buffer release leaves the group and cache entry in place.
            with(response) {
                // release buffer
                this.provider?.getBuffer()?.release()

                // release fetcher
                fetcher?.onResponseCorrupted(this)

                // release group
                val key = request.identifier
                ResourceGroup.groups.remove(key)
                // The cache entry is keyed from the request, so this drops the pooled data for
                // every response that builds the same key.
                MemoryManager.removeCachedBuffer(response)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * load provider for response, then fetcher process data from source
     */
    fun dealResponse(
        response: Response,
        useCache: Boolean
    ): Boolean {
        // Every return below first calls the fetcher's postDeal and ends the "load" span; false
        // means the data or a required local file could not be produced.
        response.tracer.begin("load")
        val provider = response.provider
        if (provider == null) {
            response.fetcher?.postDeal(response)
            response.tracer.end("load")
            return false
        }

        val request = response.request
        if (request.enableCache) {
            // On the UI thread only a local provider is loaded synchronously; a non-local one
            // fails at once instead of doing IO there.
            if (ThreadUtils.isMainThread()) {
                ForestLogger.w("ForestFacade", "IO operation in UI thread")
                if (!provider.dataProvider.isLocal()) {
                    response.fetcher?.postDeal(response)
                    response.tracer.end("load")
                    return false
                }
            }
            response.load()
            // A load that produced no bytes counts as failure; the buffer is first set back to an
            // unreferenced, unreleased state.
            if (response.provider?.dataProvider?.getBytes() == null) {
                response.provider?.getBuffer()?.let {
                    it.refCount.set(ZERO)
                    it.isReleased = false
                }
                response.fetcher?.postDeal(response)
                response.tracer.end("load")
                return false
            }
        } else if (request.isFinished) {
            provider.activate(response)
            val reference = WeakReference(response)
            ThreadUtils.runOnThreadPool {
                val weakResponse = reference.get()
                weakResponse?.load()
            }
        }

        if (provider.getFile() == null) {
            if (response.request.needLocalFile) {
                // write file if needed
                provider.activate(response)
                // The check outside the lock avoids locking once the file is committed. The same
                // check inside synchronized(provider) ensures that concurrent responses sharing a
                // provider write the file only once.
                if (response.fetcher != null && !response.fetcher!!.isFileCommitted()) {
                    if (ThreadUtils.isMainThread() && !provider.dataProvider.isLocal()) {
                        response.fetcher?.postDeal(response)
                        response.tracer.end("load")
                        return false
                    }
                    synchronized(provider) {
                        if (provider.getFile() != null || (response.fetcher != null && response.fetcher!!.isFileCommitted())) {
                            return@synchronized
                        }
                        response.fetcher?.writeFile(response)
                        // The committed flag is set even if writeFile produced no file; the check
                        // after this block catches that case.
                        response.fetcher?.setFileCommitted(true)
                    }
                }
            } else if (response.needsFile) {
                provider.activate(response)
            }
        }

        // A request that needs a local file fails here if none exists after the write attempt.
        if (response.request.needLocalFile && response.provider?.getFile() == null) {
            response.fetcher?.postDeal(response)
            response.tracer.end("load")
            return false
        }

        // Only data not already served from memory or builtin, outside the LYNX_IMAGE scene and
        // not fetched by MemoryFetcher, is offered to the memory cache.
        if (response.request.enableMemoryCache && response.source != "memory" && response.source != "builtin") {
            if (response.request.scene !== Scene.LYNX_IMAGE && response.fetcher !is MemoryFetcher) {
                provider.activate(response)
                if (provider.dataProvider.getBytes() != null || !useCache) {
                    var buffer: ForestBuffer? = null

                    /** 如果当前缓存中存在 */
                    buffer = provider.getBuffer()
                    buffer?.also { buffer ->
                        if (buffer.isValid()) {
                            buffer.getStream()?.let { BufferStream(buffer, it) }?.run {
                                MemoryManager.putCachedData(CachedData(response, this))
                            }
                        }
                        response.setBuffer(buffer)
                    }
                }
            }
        }

        // With no fetcher the load counts as successful.
        val postDealResult = response.fetcher?.postDeal(response) ?: true
        response.tracer.end("load")
        return postDealResult
    }

    /**
     * The four built-in names map straight to their fetcher classes. Any other name is looked up
     * in forest.fetcherMap and instantiated reflectively through a constructor taking Forest. An
     * unregistered name gives null; reflection errors propagate to the caller, and copyResponse
     * catches them. init runs before the fetcher is returned.
     */
    fun createFetcher(
        forest: Forest,
        fetcherName: String,
        response: Response
    ): ResourceFetcher? {
        val fetcher = when (fetcherName) {
            "memory" -> MemoryFetcher(forest)
            "gecko" -> GeckoFetcher(forest)
            "builtin" -> BuiltinFetcher(forest)
            "cdn" -> CDNFetcher(forest)
            else -> forest.fetcherMap[fetcherName]?.getConstructor(Forest::class.java)
                ?.newInstance(forest)
        }
        fetcher?.init(fetcherName, response)
        return fetcher
    }

    /**
     * True only for a non-null, non-empty string, so both null and "" give false.
     */
    fun String?.isNotEmpty() = this.takeIf { !it.isNullOrEmpty() } != null

    /**
     * Returns null when the provider is unavailable. A regular file is preferred for random
     * access; otherwise openStream is wrapped, and a throwing or null openStream gives null.
     */
    fun createProviderStream(dataProvider: DataProvider): SeekableStream? {
        if (!dataProvider.isAvailable()) {
            return null
        }
        createFileStream(dataProvider.getFile())?.let {
            return it
        }
        val inputStream = runCatching { dataProvider.openStream() }.getOrNull()
        return if (inputStream == null) null else object : SeekableStream {
            // Counts bytes consumed, so seeks only go forward. Example: at position 10, seek(100)
            // skips 90 bytes, while seek(4) throws.
            var position: Int = 0

            override fun seek(position: Int) {
                val skipCount = position - this.position
                if (skipCount < 0) throw IOException("seek failed since position less than pointer")
                // skip may move fewer bytes than asked, so it repeats until the target is reached and
                // position advances by what was actually skipped.
                while (this.position < position) {
                    var skipped = inputStream.skip((position - this.position).toLong())
                    if (skipped <= 0) {
                        // When skip makes no progress, one byte is read to tell end of stream
                        // apart from a stalled skip.
                        if (inputStream.read() == -1) throw IOException("seek failed since end of stream")
                        skipped = 1
                    }
                    this.position += skipped.toInt()
                }
            }

            override fun read(buffer: ByteArray?, offset: Int, byteCount: Int): Int {
                val count = inputStream.read(buffer!!, offset, byteCount)
                // A read of -1 at end of stream leaves position unchanged.
                if (count != -1) position += count
                return count
            }

            override fun close() {
                inputStream.close()
            }
        }
    }

    /**
     * Returns null for a null file, a non-regular file or any open failure. Unlike the provider
     * stream, seek can move backward; the caller must call close to release the RandomAccessFile.
     */
    fun createFileStream(file: File?): SeekableStream? {
        if (file == null) return null
        try {
            if (!file.isFile()) return null
            val raf = RandomAccessFile(file, "r")
            return object : SeekableStream {
                override fun seek(position: Int) {
                    raf.seek(position.toLong())
                }

                override fun read(buffer: ByteArray?, offset: Int, byteCount: Int): Int {
                    return raf.read(buffer!!, offset, byteCount)
                }

                override fun close() {
                    raf.close()
                }
            }
        } catch (e: Throwable) {
            return null
        }
    }
}
