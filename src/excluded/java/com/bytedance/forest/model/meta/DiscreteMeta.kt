/*
 * Buffers a streamed resource in a linked chain of in-memory pages. When the provider has no file
 * of its own, it also copies each completed page into a temporary file through a RandomAccessFile.
 * readFrom and writeBytes append at pos into the current page. When that page fills, allocatePage
 * links a new one and passes the full page to writeToFile, either inline for FORCE_WRITE_BACK or
 * on a background thread. readBytes serves a range from the pages still in memory and reads any
 * remaining prefix from a seeked stream. finish fixes endPos, and innerFlushToFile completes the
 * temporary file and renames it, with filePtr, endPos and corrupted shared across these paths and
 * file writes serialized on the instance lock.
 */
package com.bytedance.forest.model.meta

import com.bytedance.forest.ResourceReporter
import com.bytedance.forest.chain.fetchers.CDNFetcher
import com.bytedance.forest.model.provider.CacheType
import com.bytedance.forest.model.provider.DataProvider
import com.bytedance.forest.model.structure.ForestChunkedBytes
import com.bytedance.forest.model.structure.ForestChunkedBytes.Chunk
import com.bytedance.forest.utils.ForestLogger
import com.bytedance.forest.utils.LoaderUtils
import com.bytedance.forest.utils.ThreadUtils
import me.CardDisplayType
import org.json.JSONObject
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.UUID

/**
 * The first page may arrive already holding initialPagePtr bytes, while every later page is
 * fixedSize. Page n ≥ 1 therefore starts at firstPageSize + (n - 1) * fixedSize.
 */
class DiscreteMeta(
    type: CacheType,
    initialPagePtr: Int,
    initialPage: ByteArray?,
    initialLimit: Int,
    provider: DataProvider,
    index: Int
) : BaseMeta(provider, index) {

    override val tag: String = "DiscreteMeta"

    /**
     * Once set, further file writes throw IOException, and so do reads that need the file.
     */
    @Volatile
    var corrupted: Boolean = false

    val fixedSize: Int = 32 * 1024

    @Volatile
    var page = initialPage ?: ByteArray(fixedSize) // Use fixed size bytearray

    @Volatile
    var currentPagePtr = initialPagePtr

    /**
     * Stays Int.MAX_VALUE until finish, so writeToFile neither closes the file early nor rejects a
     * length before the final size is known.
     */
    @Volatile
    var endPos = Int.MAX_VALUE

    constructor(
        cacheType: CacheType,
        limit: Int,
        dataProvider: DataProvider,
        index: Int
    ) : this(cacheType, 0, null, limit, dataProvider, index)

    val pageList: ForestChunkedBytes = ForestChunkedBytes(page)

    /**
     * null when the provider already has a file and no temporary copy is made. true writes pages
     * synchronously, and false writes them in the background and relies on innerFlushToFile to
     * fill any gaps.
     */
    val writeStrategy: Boolean?

    val firstPageSize: Int

    /**
     * Runs before the randomAccessFile initializer below, which reads writeStrategy.
     */
    init {
        writeStrategy = if (provider.file != null) {
            null
        } else {
            type == CacheType.FORCE_WRITE_BACK
        }

        firstPageSize = page.size

        this.limit = initialLimit
        pos = initialPagePtr
    }

    @Volatile
    var cacheFile: File? = null

    /**
     * Bytes already in the temporary file, which is also the offset where the next sequential
     * write must start.
     */
    @Volatile
    var filePtr: Int = 0

    /**
     * cacheFile and filePtr are declared above this initializer so their own initializers run
     * first and do not overwrite the values assigned here.
     */
    val randomAccessFile: RandomAccessFile? = if (writeStrategy != null) {
        val cacheDir = CDNFetcher.getTempDir()
        cacheFile = File(cacheDir, "${System.currentTimeMillis()}-${UUID.randomUUID()}_tmp")
        cacheFile!!.createNewFile()
        RandomAccessFile(cacheFile, "rw")
    } else {
        // With no temporary file, this value makes the filePtr range check in readBytes always
        // pass, leaving the provider stream to supply the bytes.
        filePtr = Int.MAX_VALUE
        null
    }


    override fun toJson(): JSONObject {
        return super.toJson().apply {
            put("cache_file", cacheFile?.absolutePath)
            put("random_access_file", randomAccessFile?.toString())
            put("corrupted", corrupted)
            put("end_pos", endPos)
            put("fixed_size", fixedSize)
            put("current_page_size", page.size)
            put("current_page_ptr", currentPagePtr)
            put("write_strategy", writeStrategy)
            put("first_page_size", firstPageSize)
            put("file_ptr", filePtr)
        }
    }

    /**
     * Closing the handle first makes later writes on it fail. The flag then makes writeToFile,
     * checkFilePtr and the file path of readBytes throw.
     */
    fun markCorrupted() {
        runCatching {
            randomAccessFile?.close()
        }
        corrupted = true
    }


    override fun isNotCorrupted() = !corrupted

    /**
     * The temporary file is deleted only while persisted is unset.
     */
    override fun release() {
        runCatching {
            randomAccessFile?.close()
        }
        if (!persisted) {
            runCatching {
                cacheFile?.delete()
            }
        }
    }

    override fun getMemoryBytes(): ByteArray? = null

    override fun setLimit(newLimit: Int) {
        limit = newLimit
    }

    /**
     * Returns false when there is no temporary file. Otherwise it completes the file, checks it
     * with fileChecker, renames it to file and returns true. It throws IOException, marking the
     * meta corrupted, when the checker rejects the file or the written length differs from pos.
     */
    override fun innerFlushToFile(file: File, fileChecker: (File) -> Boolean): Boolean {
        if (writeStrategy == null) {
            return false
        }
        if (writeStrategy == false) {
            // write the pages that are still in memory but not yet in the cache file
            val flushPage = flush@{ isLast: Boolean, pageIndex: Int, byteArray: ByteArray ->
                val startPos = if (pageIndex == 0) 0 else (pageIndex - 1) * fixedSize + firstPageSize
                // Pages ending before filePtr are already written, and a page ending exactly at
                // filePtr is skipped by checkFilePtr. For example, with firstPageSize 10000 and
                // fixedSize 32768, page 2 starts at 42768.
                if (byteArray.size + startPos < filePtr) return@flush
                // Only the last page is partly filled, so it writes currentPagePtr bytes instead
                // of the whole array.
                writeToFile(if (isLast) currentPagePtr else byteArray.size, byteArray, startPos)
            }
            var item: Chunk? = pageList.head
            while (item != null) {
                val bytes = item.data.get()
                if (bytes != null) {
                    // Released chunks are skipped. If that leaves a hole, the next write has
                    // startPos above filePtr and checkFilePtr marks the meta corrupted.
                    flushPage(item.next == null, item.index, bytes)
                }
                item = item.next
            }
        }
        if (filePtr == pos) {
            runCatching {
                randomAccessFile?.close()
            }
            cacheFile?.let {
                if (!fileChecker(it)) {
                    markCorrupted()
                    throw IOException("check file failed")
                }
                if (!it.renameTo(file)) {
                    throw IOException("rename file failed")
                }
            } ?: throw IOException("cache file not exists")
            cacheFile = file
            return true
        }
        val e = IOException("flush finished with unexpected file length")
        ResourceReporter.report(tag = tag, metaHolder = this, throwable = e)
        markCorrupted()
        throw e
    }

    /**
     * Copies [startPos, startPos + length) into bytes at dstOffset. It fills the buffer from the
     * back using pages still in memory, then reads whatever prefix remains from a stream and
     * caches that stream in cachedMeta.
     */
    override fun readBytes(startPos: Int, bytes: ByteArray, dstOffset: Int, length: Int, cachedMeta: CardDisplayType) {
        if (startPos + length > pos) {
            val e = IndexOutOfBoundsException("expected size is larger than capacity")
            ResourceReporter.report(tag = tag, metaHolder = this, throwable = e)
            throw e
        }
        var limitedLength = length
        // Find start page index
        val pageIndex = when {
            // pageIndex is the page holding the last requested byte. For example, with
            // firstPageSize 32768, fixedSize 32768, startPos 30000 and length 10000: (40000 -
            // 32768 - 1) / 32768 + 1 = 1.
            startPos + length > firstPageSize -> ((startPos + limitedLength - firstPageSize - 1).coerceAtLeast(0) / fixedSize) + 1
            else -> 0
        }
        var readPos = startPos + limitedLength


        if (pageIndex >= pageList.tail.index + 1) {
            val e = IOException("read bytes failed since page not enough")
            ResourceReporter.report(tag = tag, metaHolder = this, throwable = e)
            throw e
        }

        // calc offset for startPos
        var pagePtr: Int? = run {
            // Turns the end position into an offset inside that page: in the example, 40000 -
            // 32768 = 7232, so page 1 supplies its first 7232 bytes.
            var offset = readPos
            if (offset > firstPageSize) {
                offset -= (pageIndex - 1).coerceAtLeast(0) * fixedSize + firstPageSize
            }
            offset
        }

        // Copies the part of the range held in targetPage and moves readPos back by that amount.
        // Clearing pagePtr makes each earlier page read from its end. In the example, page 1
        // copies 7232 bytes to dst offset 2768, then page 0 copies its last 2768 bytes and readPos
        // reaches 30000.
        fun readFromMemory(targetPage: ByteArray) {
            if (pagePtr == null) {
                pagePtr = targetPage.size
            }
            var myLimitedLength = pagePtr!!
            if (myLimitedLength > readPos - startPos) {
                myLimitedLength = readPos - startPos
            }
            if (myLimitedLength <= 0) return
            readPos -= myLimitedLength
            val myStartPos = pagePtr!! - myLimitedLength
            System.arraycopy(targetPage, myStartPos, bytes, (dstOffset + readPos - startPos), myLimitedLength)
            pagePtr = null
        }

        val list = pageList
        run {
            // Walks forward to the target page. A chunk before it whose data was released becomes
            // the new head, cutting off the chain behind it.
            var item = list.head
            for (i in 0..Int.MAX_VALUE) {
                if (item.index >= pageIndex) {
                    var current: Chunk? = item
                    while (current != null) {
                        // A released page ends the in-memory part, so bytes before it must come
                        // from a stream.
                        val targetPage = current.data.get() ?: break
                        readFromMemory(targetPage)
                        current = current.prev
                    }
                    return@run
                }
                val data = item.data
                if (data.get() == null) {
                    item.prev = null
                    list.head = item
                }
                item = item.next ?: return@run
            }
        }

        if (readPos == startPos) return

        // check page data complete
        if (corrupted) {
            throw IOException("cache corrupted")
        }

        // The remaining prefix [startPos, readPos) must already be in the file, so readPos may not
        // exceed filePtr.
        if (readPos < startPos || readPos > filePtr) {
            throw IOException("check match failed, startPos: $readPos, index: $startPos")
        }

        var openedStream: Any? = null
        try {
            // The stream kept in cachedMeta from an earlier read on this meta is reused before a
            // new one is opened.
            val stream = runCatching {
                // The cached stream is reused only if it was left by a read with the same index. A
                // failure at any source falls through to the next one.
                cachedMeta.stream?.takeIf { cachedMeta.index == index }?.apply { seek(startPos) }
            }.getOrNull()
                ?: runCatching {
                    LoaderUtils.openProviderStream(provider)?.apply {
                        seek(startPos)
                    }
                }.getOrNull()
                ?: runCatching {
                    LoaderUtils.openFileStream(cacheFile)?.apply {
                        seek(startPos)
                    }
                }.getOrNull()
                ?: runCatching {
                    LoaderUtils.openFileStream(cacheFile)?.apply {
                        seek(startPos)
                    }
                }.getOrNull()
                ?: throw IOException("can not get RandomAccessStream")
            // Only a stream opened in this call is owned here and closed on failure.
            if (stream !== cachedMeta.stream) openedStream = stream
            val needLength = readPos - startPos
            var length = 0
            while (length < needLength) {
                val read = stream.read(bytes, dstOffset + length, needLength - length)
                if (read == -1) {
                    val e = IOException("unexpected EOF meed")
                    ResourceReporter.report(tag = tag, metaHolder = this, throwable = e)
                    throw e
                }
                length += read
            }
            if (length == needLength) {
                // The new stream replaces the cached one, which is closed so that only one stays
                // open.
                if (openedStream != null) runCatching { (cachedMeta.stream as? Closeable)?.close() }
                cachedMeta.stream = stream
                cachedMeta.index = index
                return
            }
            val e = IOException("unexpected data length")
            ResourceReporter.report(tag = tag, metaHolder = this, throwable = e, extra = JSONObject().apply {
                put("read_length", length)
                put("expect_length", needLength)
            })
            throw e
        } catch (throwable: Throwable) {
            ResourceReporter.report(tag = tag, metaHolder = this, throwable = throwable, errorMessage = "read from file failed")
            runCatching { (openedStream as? Closeable)?.close() }
            // Every failure, including having no stream at all, marks the meta corrupted.
            markCorrupted()
            throw throwable
        }
    }

    /**
     * Fills pages until pos reaches limit, reading at most the smaller of the page's free space
     * and limit - pos each time. Returns the byte count, or -1 if the stream ends before any byte.
     */
    override fun readFrom(inputStream: InputStream): Int {
        var total = 0
        reserve(0)

        while (pos < limit) {
            val remaining = job@{
                val place = page.size - currentPagePtr
                val pagePlaceToWrite = limit - pos
                if (place <= pagePlaceToWrite) place else pagePlaceToWrite
            }()

            val read = inputStream.read(page, currentPagePtr, remaining)
            if (read == -1) return if (total > 0) total else -1
            currentPagePtr += read
            pos += read
            total += read
            // Rolls over to a new page, and hands the filled one to the file, when this read
            // filled it.
            allocatePage()
        }

        return total
    }

    /**
     * Appends srcLength bytes at pos and splits the copy at page boundaries; dstStartPos goes only
     * to reserve. For example, with 768 bytes free, a 2000-byte write copies 768, allocates a page
     * and copies the other 1232.
     */
    override fun writeBytes(dstStartPos: Int, srcOffset: Int, bytes: ByteArray, srcLength: Int) {
        reserve(dstStartPos)

        if (dstStartPos < 0 || srcOffset < 0 || (srcOffset > bytes.size) || (srcLength < 0) || (srcOffset + srcLength - bytes.size > 0)) {
            throw IndexOutOfBoundsException("bounds check failed")
        }
        if ((srcOffset + srcLength) > bytes.size) {
            throw IllegalArgumentException("can not copy bytes from $srcOffset to $srcLength, input bytearray size is ${bytes.size}")
        }
        var srcSize = 0
        while (srcSize < srcLength) {
            var length = srcLength - srcSize
            val remaining = page.size - currentPagePtr
            // handle out of page
            if (length > remaining) length = remaining
            if (length != 0) {
                // copy length input at one time
                System.arraycopy(bytes, srcOffset + srcSize, page, currentPagePtr, length)
                currentPagePtr += length
                pos += length
                srcSize += length
            }
            // Without this call, remaining would stay 0 on a full page and the loop would never
            // advance.
            allocatePage()
        }
    }

    /**
     * Fixes the final size and writes the partly filled current page, whose file offset is pos -
     * currentPagePtr.
     */
    override fun finish(limit: Int): ByteArray? {
        reserve(limit)

        endPos = limit

        // The current page is returned only when it holds every byte up to pos. Otherwise the result is null.
        val result = when {
            // After any page rollover, currentPagePtr restarts at 0 while pos keeps counting, so
            // the two differ.
            pos != currentPagePtr -> null
            pos == page.size -> page
            pos < page.size -> page.copyOf(pos) // shrink bytearray
            else -> null
        }

        when (writeStrategy) {
            true -> writeToFile(currentPagePtr, page, pos - currentPagePtr)
            // Background failures are dropped here, since writeToFile has already reported them
            // and marked the meta corrupted.
            false -> ThreadUtils.runInBackground {
                runCatching {
                    writeToFile(currentPagePtr, page, pos - currentPagePtr)
                }
            }
            else -> Unit
        }

        this.limit = limit
        return result
    }

    /**
     * Returns true only if a write at startPos continues the file exactly at filePtr. A lower
     * startPos means the bytes are already written, so it logs a warning and returns false. A
     * higher startPos would leave a gap, so it marks the meta corrupted and throws.
     */
    fun checkFilePtr(startPos: Int): Boolean {
        if (corrupted) {
            throw IOException("cache corrupted, startPos $startPos")
        }
        if (startPos > filePtr) {
            val e = IllegalArgumentException("filePtr is illegal")
            ResourceReporter.report(
                tag = tag,
                metaHolder = this,
                throwable = e,
                extra = JSONObject().apply {
                    put("start_pos", startPos)
                    put("file_ptr", filePtr)
                }
            )
            markCorrupted()
            throw e
        }
        if (startPos != filePtr) {
            ForestLogger.warn(
                tag,
                "filePtr not match, startPos $startPos filePtr $filePtr",
                null,
                true
            )
            return false
        }
        return true
    }

    /**
     * Appends src[0, length) sequentially; startPos serves only to confirm the write continues at
     * filePtr.
     */
    fun writeToFile(length: Int, src: ByteArray, startPos: Int) {
        if (writeStrategy == null) {
            return
        }
        if (randomAccessFile == null) return
        if (length == 0) return
        if (persisted) return
        // These checks run once without the lock as a quick exit and again inside it, because
        // inline and background writers may race for the same offset.
        if (!checkFilePtr(startPos)) return
        if (corrupted) {
            throw IOException("cache corrupted")
        }
        synchronized(this) {
            if (persisted) return
            if (!checkFilePtr(startPos)) return
            if (corrupted) {
                throw IOException("cache corrupted")
            }
            try {
                randomAccessFile.write(src, 0, length)
                filePtr += length
                if (filePtr == endPos) {
                    ForestLogger.info(tag, "load to endPos $filePtr")
                    runCatching {
                        randomAccessFile.close()
                    }
                }

                if (filePtr > endPos) {
                    val e = IOException("unexpected length of file")
                    ResourceReporter.report(
                        tag = tag,
                        metaHolder = this,
                        throwable = e,
                        extra = JSONObject().apply {
                            put("start_pos", startPos)
                            put("file_ptr", filePtr)
                        }
                    )
                    throw e
                }
            } catch (throwable: Throwable) {
                ResourceReporter.report(tag = tag, metaHolder = this, throwable = throwable, errorMessage = "write file failed")
                markCorrupted()
                throw throwable
            }
        }
    }

    /**
     * Does nothing until the current page is full. Then it links a new tail chunk and writes the
     * full page at pos - page size; for example, a 32768-byte first page filled at pos 32768 is
     * written at offset 0.
     */
    fun allocatePage() {
        if (currentPagePtr < page.size) return
        val lastSrc = page
        page = ByteArray(fixedSize)
        val lastTail = pageList.tail
        val newTail = Chunk(page, lastTail.index + 1).apply {
            this.prev = lastTail
        }
        pageList.tail = newTail
        lastTail.next = newTail
        // Add current page
        currentPagePtr = 0
        // pos and the old page are captured before the background write is queued, because later
        // appends change both.
        val writePos = pos
        when (writeStrategy) {
            true -> writeToFile(lastSrc.size, lastSrc, writePos - lastSrc.size)
            false -> ThreadUtils.runInBackground { runCatching { writeToFile(lastSrc.size, lastSrc, writePos - lastSrc.size) } }
            else -> Unit
        }
    }
}
