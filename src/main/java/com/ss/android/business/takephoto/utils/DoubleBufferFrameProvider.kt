package com.ss.android.business.takephoto.utils

import com.ss.android.business.takephoto.engine.CameraPreviewFrame
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.Logger
import monitor.ErrorReporter

/**
 * A double-buffering engine to provide camera frames safely to consumers.
 *
 * Uses an immutable state data class, a ReentrantLock for compound operations,
 * and provides clear state transitions.
 */
class DoubleBufferFrameProvider {

    // State encapsulation using an immutable data class.
    private data class State(
        val frontBuffer: ByteArray? = null,
        val backBuffer: ByteArray? = null,
        val rotation: Int = 0,
        val width: Int = 0,
        val height: Int = 0,
        val format: Int = 0,
        val sequence: Long = 0L,
        val isFailed: Boolean = false,
        val isCleared: Boolean = true
    )

    private val TAG = "HCameraEngine"

    // Use a lock for all state modifications and compound reads.
    private val lock = ReentrantLock()
    private var state = State()

    /**
     * Receives a new frame from the camera and updates the internal buffers.
     */
    fun onFrame(frame: CameraPreviewFrame) {
        lock.withLock {
        try {
            // State is read once, so every check below works on one snapshot. An empty frame is
            // dropped, and a failed provider ignores frames until release() resets it.
            var currentState = state
            if (frame.data.isEmpty() || currentState.isFailed) {
                return
            }

            val currentFront = currentState.frontBuffer
            val currentBack = currentState.backBuffer

            var frontRef: ByteArray? = currentFront
            var backRef: ByteArray? = currentBack

            // Check for missing buffers or a size mismatch and re-initialize if necessary.
            if (currentFront == null || currentBack == null || currentBack.size != frame.data.size) {
                Logger.logger.i(TAG, "Initializing or resizing double buffers, new size: ${frame.data.size}")
                try {
                    // This allocation entirely replaces both buffers.
                    frontRef = ByteArray(frame.data.size)
                    backRef = ByteArray(frame.data.size)
                } catch (oom: OutOfMemoryError) {
                    Logger.logger.e(TAG, "OOM during initialization in onFrame.", oom)
                    updateState { State(isFailed = true) }
                    return
                }
            }

            // Now, copy the frame data to the back buffer.
            // backRef is guaranteed to be non-null here.
            System.arraycopy(frame.data, 0, backRef!!, 0, frame.data.size)

            // Atomically update the entire state.
            updateState {
                // The swap makes the filled buffer the front and reuses the old front for the next
                // write, so no allocation happens while the size holds. sequence rises by one per
                // accepted frame, e.g. 5 to 6.
                it.copy(
                    frontBuffer = backRef,
                    backBuffer = frontRef,
                    rotation = frame.rotation,
                    width = frame.width,
                    height = frame.height,
                    format = frame.format,
                    sequence = it.sequence + 1,
                    isCleared = false // A new frame means it's no longer cleared.
                )
            }

        } catch (e: Exception) {
            Logger.logger.e(TAG, "Critical exception in onFrame, component entering FAILED state.", e)
            // Any exception replaces the whole state, dropping both buffers; later frames are
            // ignored until release().
            updateState { State(isFailed = true) }
            ErrorReporter.reportException(e, "DoubleBufferFrameProvider onFrame")
        }
        }
    }

    /**
     * Gets a copy of the latest frame if a new one is available for the consumer.
     */
    fun getLatestFrameAfter(lastHandledSequence: Long): CameraPreviewFrame? {
        var frameToReturn: ByteArray? = null
        var width = 0
        var height = 0
        var format = 0
        var rotation = 0

        lock.withLock {
            val currentState = state
            // A frame is returned only if it is newer than the caller's sequence. With sequence 7,
            // passing 6 returns a copy and passing 7 returns null.
            if (!currentState.isFailed &&
                !currentState.isCleared &&
                currentState.sequence > lastHandledSequence &&
                currentState.frontBuffer != null) {
                
                try {
                    // The copy is made under the lock, so the caller's array is never overwritten
                    // by a later swap.
                    frameToReturn = currentState.frontBuffer.copyOf()
                    width = currentState.width
                    height = currentState.height
                    format = currentState.format
                    rotation = currentState.rotation
                } catch (oom: OutOfMemoryError) {
                    Logger.logger.e(TAG, "OOM while cloning frame for consumer.", oom)
                    // updateState takes the lock again while it is held here; ReentrantLock allows
                    // this.
                    updateState { it.copy(isFailed = true, frontBuffer = null, backBuffer = null) }
                } catch (e: Exception) {
                    ErrorReporter.reportException(e, "DoubleBufferFrameProvider getLatestFrame")
                    Logger.logger.e(TAG, "Unknown exception while cloning frame for consumer.", e)
                }
            }
        }

        return if (frameToReturn != null) {
            CameraPreviewFrame(frameToReturn!!, rotation, width, height, format)
        } else {
            null
        }
    }

    /**
     * Marks the provider as cleared. Buffers are kept.
     */
    fun clear() {
        // Buffers and sequence are kept. getLatestFrameAfter returns null until the next onFrame
        // sets isCleared back to false.
        updateState { it.copy(isCleared = true) }
        Logger.logger.i(TAG, "DoubleBufferFrameProvider cleared (buffers kept).")
    }

    /**
     * Fully releases all resources.
     */
    fun release() {
        // sequence restarts at 0, so a consumer passing, e.g., 40 gets null until 41 frames
        // arrive.
        updateState { State(isCleared = true) } // Reset to a clean, initial state.
        Logger.logger.i(TAG, "DoubleBufferFrameProvider released (all resources freed).")
    }

    /**
     * Helper for atomic state updates.
     */
    private inline fun updateState(transform: (State) -> State) {
        lock.withLock {
            state = transform(state)
        }
    }
}
