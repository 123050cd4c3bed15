/*
 * Serialises work across threads. acquire takes the single GLOBAL_LOCK, then the FileLock from
 * FileLock.b, then a per-key ReentrantLock, and it returns while still holding all of them.
 * Because GLOBAL_LOCK stays held until release, other threads block in acquire whatever their key,
 * and release must run on the acquiring thread. Unlike FileLockGuard, acquire blocks rather than
 * returning null, and it passes failures up to the caller.
 */
package app.filelock;

import com.bytedance.geckox.utils.FileLock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 全局文件锁
 */
public final class ProcessFileLock {

    public static final Map<String, Lock> LOCKS = new HashMap<>();
    public static final ReentrantLock GLOBAL_LOCK = new ReentrantLock();
    public final FileLock fileLock;
    public final String key;

    public static ProcessFileLock acquire(String key) {
        GLOBAL_LOCK.lock();         // 整个过程串行
        FileLock fileLock = null;
        Lock lockerLock = null;

        try {
            fileLock = FileLock.b(key);
            lockerLock = LOCKS.get(key);
            if (lockerLock == null) {
                lockerLock = new ReentrantLock();
                LOCKS.put(key, lockerLock);
            }
            lockerLock.lock();      // 单线程加锁
            return new ProcessFileLock(key, fileLock);
        } catch (Throwable t) {
            GLOBAL_LOCK.unlock();   // 过程串行结束
            if (lockerLock != null) {
                lockerLock.unlock();
            }
            if (fileLock != null) {
                fileLock.g();// 释放文件锁
                fileLock.d();
            }
            throw t;
        }
    }

    public ProcessFileLock(final String key, final FileLock fileLock) {
        this.key = key;
        this.fileLock = fileLock;
    }

    /**
     * The file lock calls come first. GLOBAL_LOCK is unlocked in finally so other threads can
     * proceed even if they throw.
     */
    public final void release() {
        try {

            fileLock.g();

            fileLock.d();

            Lock lockerLock = LOCKS.get(key);
            // A key without an entry skips the per-key unlock but still reaches the finally block.
            if (lockerLock == null) {
                return;
            }
            lockerLock.unlock();    // Thread unlock
        } finally {
            GLOBAL_LOCK.unlock();
        }
    }
}
