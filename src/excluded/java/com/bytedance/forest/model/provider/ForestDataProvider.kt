/*
 * Lets a response read its data through a ForestBuffer layered over a swappable DataProvider.
 * activate replaces the current provider with a ForestBuffer built on it, under a lock on this
 * wrapper. If an existing buffer is no longer available, activate first falls back to that
 * buffer's fallbackProvider. When the buffer closes, its listener may schedule a background file
 * write, guarded by a lock on the response's provider and the fetcher's isFileCommitted flag.
 * openStream takes the first source that yields a stream and wraps it in a ForestInputStream.
 */
package com.bytedance.forest.model.provider

import com.bytedance.forest.ResourceReporter
import com.bytedance.forest.model.Response
import com.bytedance.forest.utils.BufferLogger
import com.bytedance.forest.utils.ThreadUtils
import listener.ForestBufferListener
import stream.ForestInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream

class ForestDataProvider(provider: DataProvider) {

    /**
     * Volatile so the unlocked checks in activate and the readers see a provider that was swapped
     * inside the synchronized block.
     */
    @Volatile
    var provider: DataProvider = provider

    /**
     * Returns true when a usable ForestBuffer is in place after the call, and false when the
     * source is unavailable or the buffer cannot be built. The checks before the lock are a fast
     * path, and they are repeated inside synchronized(this) because another thread may have
     * swapped the provider in between.
     */
    fun activate(response: Response): Boolean {
        // Read the volatile field once so both checks test the same object.
        val current = this.provider
        if (current is ForestBuffer) {
            if (current.isAvailable()) {
                return true
            }
            // 如果buffer不可用，则回退到fallback的provider
        } else if (!current.isAvailable()) {
            return false
        }
        synchronized(this) {
            (this.provider as? ForestBuffer)?.let {
                if (it.isAvailable()) {
                    return true
                } else {
                    // 如果buffer不可用，则回退到fallback的provider
                    this.provider = it.fallbackProvider
                }
            }
            // If the buffer was just dropped, this now tests its fallback; an unavailable source
            // never gets a buffer.
            if (!isAvailable()) {
                return false
            }
            try {
                // The field is assigned only after apply has registered the listener, so other
                // threads never see the buffer without it.
                this.provider = ForestBuffer(this.provider, response, null).apply {
                    val listener = object : ForestBufferListener {
                        override fun onBufferStart(forestBuffer: ForestBuffer) {
                        }

                        // Decides whether the buffered data should be saved to a file; each early
                        // return below skips the write.
                        override fun onClose(forestBuffer: ForestBuffer) {
                            try {
                                // A failure in the fetcher's close hook is swallowed so that it
                                // cannot stop the write decision that follows.
                                response.fetcher?.onBufferClose(response, forestBuffer)
                            } catch (throwable: Throwable) {
                                // ignore
                            }
                            if (!forestBuffer.isDataValid()) {
                                return // 前面流程出错，buffer中数据不可用
                            }
                            if (response.request.skipWriteFile) {
                                // 不需要写文件
                                return
                            }
                            // The write is only attempted when the response has no file yet and
                            // asks for one.
                            if (response.getDataProvider()?.getFile() == null && response.shouldWriteFile) {
                                val bufferProvider = response.getDataProvider()?.getBuffer()
                                // This is a reference comparison: a close from a buffer that is no
                                // longer the response's current one is reported and nothing is
                                // written.
                                if (bufferProvider !== forestBuffer) {
                                    ResourceReporter.report(
                                        component = "ForestBuffer",
                                        context = response.request.context,
                                        desc = "should write file but no provider found",
                                        provider = forestBuffer
                                    )
                                    return
                                }
                                val fileWriteNotifier = response.fetcher ?: return
                                if (fileWriteNotifier.isFileCommitted) {
                                    return
                                }
                                if (response.getDataProvider()?.getFile() != null) {
                                    return
                                }
                                // The write runs on another thread, so every condition is checked
                                // again there because state may have changed since it was
                                // scheduled.
                                ThreadUtils.execute {
                                    val fetcher = response.fetcher ?: return@execute
                                    if (fetcher.isFileCommitted) {
                                        return@execute
                                    }
                                    val targetProvider = response.getDataProvider() ?: return@execute
                                    if (targetProvider.getFile() != null) {
                                        return@execute
                                    }
                                    // Writers that share this provider object are serialized here,
                                    // and isFileCommitted is set right after writeFile, so later
                                    // writers return early.
                                    synchronized(targetProvider) {
                                        // 再次判断，可能在进入同步块前已写入文件
                                        if (targetProvider.getFile() != null) {
                                            return@execute
                                        }
                                        if (response.fetcher?.isFileCommitted == true) {
                                            return@execute
                                        }
                                        response.fetcher?.writeFile(response)
                                        response.fetcher?.isFileCommitted = true
                                    }
                                }
                            }

                        }

                        override fun onBufferError(throwable: Throwable, forestBuffer: ForestBuffer) {
                        }

                    }
                    // Only the first listener is kept; if one is already set, the duplicate is
                    // logged and the old one stays.
                    if (bufferListener != null) {
                        BufferLogger.log(
                            "ForestBuffer",
                            "setBufferListener",
                            "duplicate handler registered",
                            null,
                            toJson()
                        )
                    } else {
                        bufferListener = listener
                    }
                }
            } catch (throwable: Throwable) {
                // If building the buffer throws, the assignment never happens, so the field keeps
                // what it held before and activation reports failure.
                ResourceReporter.report(
                    component = "ForestBuffer",
                    context = response.request.context,
                    desc = "init ForestBuffer failed",
                    tr = throwable,
                    provider = this.provider
                )
                return false
            }
            return true
        }
    }

    fun isAvailable(): Boolean {
        return provider.isAvailable()
    }

    fun getFile(): File? {
        return provider.getFile()
    }

    fun getBuffer(): ForestBuffer? {
        return provider as? ForestBuffer
    }

    /**
     * Sources are tried in order: in-memory bytes, the buffer's own stream, the provider's
     * openStream, then the file. For example, a BytesDataProvider is always served at the first
     * step. An exception anywhere in this chain, or no source at all, yields null.
     */
    fun openStream(response: Response): ForestInputStream? {
        val p = provider
        val stream = runCatching {
            p.getBytes()?.let { ByteArrayInputStream(it) }
                ?: getBuffer()?.provideInputStream(response)
                ?: p.openStream()
                ?: p.getFile()?.let { FileInputStream(it) }
        }.getOrElse { null } ?: return null
        // A stream that is already a ForestInputStream is returned as it is, so it is never
        // wrapped twice.
        return if (stream is ForestInputStream) {
            stream
        } else {
            ForestInputStream(response, stream, this)
        }
    }

    override fun toString(): String {
        return provider.toString()
    }

}
