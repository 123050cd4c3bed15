/*
 * Moves equal-sized DataBlocks in a cycle between two linked queues, each guarded by its own lock.
 * A producer takes an empty block from obtain, fills it and hands it to write; the consumer gets
 * it from takeFilled and returns it through release. close wakes waiters on both locks so blocked
 * calls end with StreamClosedException.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

/**
 * 固定缓冲个数的缓冲池。
 * 1个下载线程，1个读取线程。
 * 当缓冲获取不到时，阻塞等待。
 */
public final class SegmentBufferPool implements BlockWriter, BlockSource {
    public final Object freeLock = new Object();
    public final Object readLock = new Object();

    public final int blockSize;
    public final int maxCount;

    public DataBlock freeHead, freeTail, readHead, readTail, readCache;
    public int allocated;
    public volatile boolean closed;

    public SegmentBufferPool(int maximumCount, int initialSize) {
        int size = initialSize;
        // Both limits are raised to minimums: an initialSize of 4096 becomes 8192 bytes, and a
        // maximumCount of 10 becomes 64 blocks.
        if (initialSize < 8 * 1024) {
            size = 8 * 1024;
        }
        if (maximumCount < 64) {
            maximumCount = 64;
        }
        this.maxCount = maximumCount;
        this.blockSize = size;
    }

    @Override public final void write(@NonNull DataBlock block) {
        synchronized (readLock) {
            if (readTail == null) {
                readHead = readTail = block;
                readLock.notify();
            } else {
                readTail.next = block;
                readTail = block;
            }
        }
    }

    public final void close() {
        closed = true;
        synchronized (freeLock) {
            freeLock.notifyAll();
        }
        synchronized (readLock) {
            readLock.notifyAll();
        }
    }

    @NonNull
    public final DataBlock obtain() throws StreamClosedException, InterruptedException {
        synchronized (freeLock) {
            if (closed) {
                throw new StreamClosedException("obtain");
            }
            if (freeHead == null) {
                // Blocks are created lazily up to maxCount; allocated never drops, so later demand
                // is served only by released blocks.
                if (allocated < maxCount) {
                    allocated++;
                    return new DataBlock(blockSize);
                } else {
                    while (true) {
                        // Rechecked after each wake-up, since close or a spurious wake may leave
                        // the free queue empty.
                        freeLock.wait();
                        if (closed) {
                            throw new StreamClosedException("obtain");
                        }
                        if (freeHead != null) {
                            break;
                        }
                    }
                }
            }
            DataBlock head = freeHead;
            freeHead = head.next;
            if (head == freeTail) {
                freeTail = null;
            }
            head.next = null;
            return head;
        }
    }

    @NonNull
    public final DataBlock takeFilled() throws StreamClosedException, InterruptedException {
        // readCache is read and written only here, outside any lock, so this path relies on a
        // single consuming thread.
        if (readCache != null) {
            DataBlock cache = readCache;
            readCache = cache.next;
            cache.next = null;
            return cache;
        }
        synchronized (readLock) {
            while (readHead == null) {
                // The closed flag is checked only while the queue is empty, so blocks written
                // before close are still delivered.
                if (closed) {
                    throw new StreamClosedException("read");
                }
                readLock.wait();
            }
            DataBlock block = readHead;
            // The whole pending chain is detached at once; its remainder goes to readCache so
            // later calls return without locking.
            readCache = block.next;
            readHead = readTail = null;
            block.next = null;
            return block;
        }
    }

    public final void release(@NonNull DataBlock block) {
        synchronized (freeLock) {
            if (freeTail == null) {
                freeHead = freeTail = block;
            } else {
                freeTail.next = block;
                freeTail = block;
            }
            freeLock.notify();
        }
    }
}
