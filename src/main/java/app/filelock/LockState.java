/*
 * Pairs a ReentrantLock with a volatile status and closed flag, which other threads can read
 * without taking the lock.
 */
package app.filelock;

import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

public final class LockState {

    @NotNull
    public final ReentrantLock lock = new ReentrantLock();
    public volatile int status;
    public volatile boolean closed;
}
