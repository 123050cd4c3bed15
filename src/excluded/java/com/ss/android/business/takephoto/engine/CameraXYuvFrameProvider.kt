/*
 * Keeps the latest YUV_420_888 camera frame behind a ReentrantLock so a capture path can take
 * private copies and turn them into JPEG bytes. Every change to the immutable State goes through
 * updateState, which swaps in the result of a transform such as MarkClearedState or
 * ResetFrameState while holding the lock. A reader passes the last sequence it saw to
 * getLatestFrameAfter. It gets a deep copy of frontBuffer only when a newer frame exists that is
 * neither cleared nor failed. That CachedYuvFrame then packs its planes into one array for
 * encoding. clear hides the frame but keeps buffers, while release drops everything and sets
 * released.
 */
package com.ss.android.business.takephoto.engine

import com.ss.android.common.utility.extension.runSuspend
import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.Logger

/**
 * 缓存 CameraX 回调里拿到的 YUV_420_888 平面数据，供拍照分支按需读取。
 *
 * 内部用双缓冲 + 序号：
 * - 新帧写入 backBuffer，完成后交换为 frontBuffer。
 * - clear() 只标记帧已消费，不回收缓冲区。
 */
internal class CameraXYuvFrameProvider {

    /**
     * Guards every read and replacement of state; it is reentrant, so release can call updateState
     * while already holding it.
     */
    private val lock = ReentrantLock()
    /**
     * Replaced as a whole, never mutated in place; it starts cleared with sequence 0, so
     * getLatestFrameAfter returns null until a transform raises sequence and clears isCleared.
     */
    private var state = State()

    /**
     * Set only by release and never reset here; volatile so other threads can read it without
     * taking lock.
     */
    @Volatile
    var released: Boolean = false
        private set

    /**
     * The stride, size and rotation fields describe frontBuffer, sequence numbers the delivered
     * frames, and isFailed and isCleared gate reads.
     */
    data class State(
        val frontBuffer: PlaneBuffers? = null,
        val backBuffer: PlaneBuffers? = null,
        val yRowStride: Int = 0,
        val yPixelStride: Int = 0,
        val uRowStride: Int = 0,
        val uPixelStride: Int = 0,
        val vRowStride: Int = 0,
        val vPixelStride: Int = 0,
        val width: Int = 0,
        val height: Int = 0,
        val rotation: Int = 0,
        val timestampMs: Long = 0L,
        val sequence: Long = 0L,
        val isFailed: Boolean = false,
        val isCleared: Boolean = true,
    )

    /**
     * Because this is a data class holding arrays, equals compares array references, not contents.
     */
    data class PlaneBuffers(
        val y: ByteArray,
        val u: ByteArray,
        val v: ByteArray,
    )

    private val logTag = "CameraXEngine"

    /**
     * 拍照分支只在“有新帧到来”时拷贝 YUV 数据，并在持有快照引用期间，所有读取都使用拷贝数据且不阻塞 analyzer 继续写入下一帧。
     */
    data class CachedYuvFrame(
        val y: ByteArray,
        val u: ByteArray,
        val v: ByteArray,
        val yRowStride: Int,
        val yPixelStride: Int,
        val uRowStride: Int,
        val uPixelStride: Int,
        val vRowStride: Int,
        val vPixelStride: Int,
        val width: Int,
        val height: Int,
        val rotation: Int,
        val timestampMs: Long,
    ) {
        /**
         * Returns null if any computed plane index falls outside its buffer; otherwise passes the
         * packed array to yuv420ToJpegByteArray with jpegQuality.
         */
        fun toJpegBytes(jpegQuality: Float?): ByteArray? {
            val w = width
            val h = height
            val yPlaneProxy = CameraXPlaneBuffer(
                ByteBuffer.wrap(y), yRowStride, yPixelStride
            )
            val uPlaneProxy = CameraXPlaneBuffer(
                ByteBuffer.wrap(u), uRowStride, uPixelStride
            )
            val vPlaneProxy = CameraXPlaneBuffer(
                ByteBuffer.wrap(v), vRowStride, vPixelStride
            )

            // Full-resolution Y plus quarter-resolution V and U, e.g. 640x480 gives 307200 + 2 *
            // 76800 = 460800 bytes; odd sizes round chroma down, so 5x3 gives 15 + 2 * 2 * 1 = 19.
            val yuv420Size = w * h + (w / 2) * (h / 2) * 2
            // 创建 YUV_420 数据
            val yuv420Data = ByteArray(yuv420Size).also {
                // Copy Y
                var offset = 0
                // Duplicates share the bytes but have their own position, so the reads below leave
                // the wrapped buffers untouched.
                val yBuffer = yPlaneProxy.buffer.duplicate()
                val uBuffer = uPlaneProxy.buffer.duplicate()
                val vBuffer = vPlaneProxy.buffer.duplicate()
                val yRowStride = yPlaneProxy.rowStride
                val yPixelStride = yPlaneProxy.pixelStride

                // Fast path for contiguous pixels: each row is one bulk get of w bytes from row *
                // yRowStride, skipping row padding, e.g. rowStride 768 puts row 2 at 1536.
                if (yPixelStride == 1) {
                    // plane Y 每行像素连续，逐行整体拷贝
                    val limit = yBuffer.limit()
                    for (row in 0 until h) {
                        val start = row * yRowStride
                        // The last row needs only w bytes, not a full rowStride, so a buffer that
                        // ends right after the last pixel still passes.
                        if (start >= 0 && start + w <= limit) {
                            yBuffer.position(start)
                            yBuffer.get(it, offset, w)
                            offset += w
                        } else {
                            return null
                        }
                    }
                } else {
                    // plane Y 像素间有间隔，逐像素读取
                    val limit = yBuffer.limit()
                    for (row in 0 until h) {
                        for (col in 0 until w) {
                            // For example, with pixelStride 2 and rowStride 1280, pixel (col 3,
                            // row 1) is read at 1280 + 6 = 1286.
                            val index = row * yRowStride + col * yPixelStride
                            if (index >= 0 && index < limit) {
                                it[offset++] = yBuffer[index]
                            } else {
                                return null
                            }
                        }
                    }
                }

                // Copy and interleave V/U
                val u1 = uPlaneProxy.rowStride
                val ups = uPlaneProxy.pixelStride
                val v1 = vPlaneProxy.rowStride
                val vps = vPlaneProxy.pixelStride
                // Chroma is halved in both directions, so for an odd width or height the last Y
                // column or row has no chroma sample of its own.
                val uhw = w / 2
                val uhh = h / 2
                val limit1 = vBuffer.limit()
                val limit2 = uBuffer.limit()
                // Writes V before U for each sample, giving a Y plane followed by interleaved VU,
                // the NV21 layout.
                for (row in 0 until uhh) {
                    for (col in 0 until uhw) {
                        val indexV = row * v1 + col * vps
                        val indexU = row * u1 + col * ups
                        if (indexV >= 0 && indexV < limit1 && indexU >= 0 && indexU < limit2) {
                            it[offset++] = vBuffer[indexV]
                            it[offset++] = uBuffer[indexU]
                        } else {
                            return null
                        }
                    }
                }
            }

            // The frame's unrotated width and height are passed; rotation is not applied here.
            return yuv420Data.yuv420ToJpegByteArray(w, h, jpegQuality).runSuspend()
        }
    }

    /**
     * Every state change runs here, so each transform sees the latest state and runs under lock.
     */
    private fun updateState(transform: (State) -> State) {
        lock.withLock {
            state = transform(state)
        }
    }

    /**
     * Pass the sequence of the last frame consumed: with state.sequence 7, passing 7 returns null
     * and passing 6 returns a copy. The copy is made under lock, so state cannot be replaced
     * midway.
     */
    fun getLatestFrameAfter(sequence: Long): CachedYuvFrame? {
        lock.withLock {
            val current = state
            if (current.isFailed || current.isCleared || current.sequence <= sequence) {
                return null
            }
            // A newer sequence with no front buffer still yields null.
            val buffers = current.frontBuffer ?: return null
            return try {
                CachedYuvFrame(
                    y = buffers.y.copyOf(),
                    u = buffers.u.copyOf(),
                    v = buffers.v.copyOf(),
                    yRowStride = current.yRowStride,
                    yPixelStride = current.yPixelStride,
                    uRowStride = current.uRowStride,
                    uPixelStride = current.uPixelStride,
                    vRowStride = current.vRowStride,
                    vPixelStride = current.vPixelStride,
                    width = current.width,
                    height = current.height,
                    rotation = current.rotation,
                    timestampMs = current.timestampMs,
                )
            } catch (e: OutOfMemoryError) {
                Logger.instance
                    .e(logTag, "OOM while cloning CameraX raw YUV frame.", e)
                // Drops both buffers and resets sequence to 0. OnFrameUpdate carries isFailed
                // forward, so reads keep returning null even after later frames.
                updateState { State(isFailed = true) }
                null
            }
        }
    }

    /**
     * Only sets isCleared; buffers and sequence stay, and the next OnFrameUpdate sets isCleared
     * false again.
     */
    fun clear() {
        updateState(MarkClearedState)
    }

    /**
     * Resets state to defaults and then marks released, both while holding lock.
     */
    fun release() {
        lock.withLock {
            updateState(ResetFrameState)
            released = true
        }
    }

    companion object {
        /**
         * 把 [buffer] 从头拷贝到 [target]，长度取两者中较小的一个。
         */
        @JvmStatic
        fun copyPlane(buffer: ByteBuffer, target: ByteArray) {
            // The duplicate leaves the caller's position untouched; reading from 0 up to the limit
            // copies at most target.size bytes, and any remaining tail of target keeps its old
            // contents.
            val source = buffer.duplicate()
            source.position(0)
            source.get(target, 0, minOf(target.size, source.remaining()))
        }
    }

}
