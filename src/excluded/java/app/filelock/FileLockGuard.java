/*
 * Guards a key with two locks: an in-process ReentrantLock kept per key in LOCKS, and the FileLock
 * returned by FileLock.f. acquire never waits. It returns null when another thread holds the key's
 * lock, or when FileLock.f throws or returns null, and in those failure cases it unlocks the
 * ReentrantLock it just took. A non-null guard must be released on the acquiring thread, because
 * ReentrantLock.unlock throws for a thread that does not own it.
 */
package app.filelock;

import com.bytedance.geckox.utils.FileLock;

import app.config.ConfigCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockGuard {

    /**
     * Entries are never removed, so each distinct key keeps its lock object for the life of the
     * class.
     */
    public static final Map<String, Lock> LOCKS = new HashMap<>();

    public final FileLock fileLock;
    public final String key;

    public static FileLockGuard acquire(String key) {
        // The LOCKS monitor stays held across FileLock.f as well, so acquire and release calls for
        // all keys run one at a time.
        synchronized (LOCKS) {
            Lock lockerLock = LOCKS.get(key);
            if (lockerLock == null) {
                lockerLock = new ReentrantLock();
                LOCKS.put(key, lockerLock);
            }
            // tryLock rather than lock, so a key busy in another thread gives null at once instead
            // of blocking while the LOCKS monitor is held.
            if (lockerLock.tryLock()) {
                FileLock fileLock;
                try { // 本进程加锁成功
                    fileLock = FileLock.f(key);
                } catch (Exception e) {
                    lockerLock.unlock();
                    new RuntimeException(e);
                    List<Object> entries = ConfigCache.entries;
                    return null;
                }

                if (fileLock == null) {
                    lockerLock.unlock();
                    return null;
                }
                return new FileLockGuard(key, fileLock);
            } else {
                return null;
            }
        }
    }

    public FileLockGuard(String key, FileLock fileLock) {
        this.key = key;
        this.fileLock = fileLock;
    }

    public final void release() {
        synchronized (LOCKS) { // release fileLock
            try {
                fileLock.g();
                fileLock.d();
            } finally {
                // Runs in finally so the key becomes usable again even if fileLock.g or fileLock.d
                // throws.
                LOCKS.get(key).unlock(); // Thread unlock
            }
        }
    }
}
