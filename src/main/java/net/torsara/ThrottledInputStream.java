/*
 * Wraps an InputStream and, while byteLimit is positive, limits each window to byteLimit bytes. At
 * the end of each window it sleeps so that the window lasts at least targetIntervalMs. Overruns
 * build sleepCredit, which shortens later sleeps. Only the array read is throttled; single-byte
 * read, skip, mark, reset, available and close go straight to the wrapped stream.
 */
package net.torsara;

import java.io.IOException;
import java.io.InputStream;

public class ThrottledInputStream extends InputStream {

    public volatile long byteLimit;           // 固定时间内允许读取的字节数
    public long bytesInWindow;       // 固定时间内读取字节数的累计值
    public volatile long targetIntervalMs;   // 固定时间
    public int bufferSize = 40;
    public long windowStartMs;       // 当前时间窗口的起始时间戳
    public long sleepCredit;         // 超时累积的可抵扣睡眠时长（毫秒，最多 100）
    /**
     * The subclass treats -1 as the switch to its adaptive path.
     */
    public long markPosition;


    public final InputStream stream;

    public ThrottledInputStream(InputStream stream) {
        this.stream = stream;
    }


    @Override
    public final int available() throws IOException {
        return stream.available();
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    /**
     * Calls InputStream's default array read, which loops on the final read() and so bypasses the
     * byte budget. Note that offset comes before the array here.
     */
    public final int readUnthrottled(int offset, byte[] bytes, int length) throws IOException {
        return super.read(bytes, offset, length);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        if (byteLimit > 0) {
            // The window starts lazily at the first throttled read.
            if (windowStartMs == 0) {
                windowStartMs = System.currentTimeMillis();
            }
            // Cap the read size to remaining byte budget
            long remaining = byteLimit - bytesInWindow;
            // Example: with byteLimit 1000, 900 bytes already read and length 4096, only 100 bytes
            // are read. If remaining is zero or negative, as after byteLimit is lowered
            // mid-window, the full length is requested.
            int readSize = length;
            if (remaining > 0 && length > remaining) {
                readSize = (int) remaining;
            }
            int actual = stream.read(bytes, offset, readSize);
            if (actual != -1) {
                bytesInWindow += actual;
            }
            if (bytesInWindow >= byteLimit) {
                long now = System.currentTimeMillis();
                long elapsed = (now - windowStartMs);
                windowStartMs = now;

                // Example with targetIntervalMs 1000: finishing in 700 ms with 50 ms of credit
                // sleeps 250 ms and moves windowStartMs past the sleep. Finishing in 1200 ms adds
                // 200 ms of credit, which is capped at 100.
                long expected = targetIntervalMs;
                long deltaT = expected - elapsed;
                if (deltaT > 0) {
                    if (deltaT > sleepCredit) {
                        long sleepMs = deltaT - sleepCredit;
                        sleepCredit = 0;
                        if (sleepMs > 0) {
                            windowStartMs += sleepMs;
                            try {
                                Thread.sleep(sleepMs);
                            } catch (InterruptedException e) {
                                throw new IOException(e);
                            }
                        }
                    } else {
                        sleepCredit -= deltaT;
                    }
                } else if (deltaT < 0) {
                    sleepCredit += -deltaT;
                    if (sleepCredit > 100) {
                        sleepCredit = 100;
                    }
                }
                // reset bytes counter to measure next window
                bytesInWindow = 0;
            }
            return actual;
        }
        return stream.read(bytes, offset, length);
    }

    @Override
    public final synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public final long skip(long n) throws IOException {
        return stream.skip(n);
    }
}
