/*
 * Groups mutable statistics into nested public records: byte sizes, request and transfer counters,
 * timings, free-form extra data, and a tag. Numeric fields start at -1 instead of 0, so a value
 * that was never assigned stays distinguishable from a real zero. StopWatch keeps a stack of start
 * times, so nested start and stop calls pair innermost first.
 */
package com.bytedance.retrofit2;

import java.util.ArrayDeque;
import java.util.Deque;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class GuardManagerHolder {
  @Nullable public SizeStats sizeStats = new SizeStats();
  @Nullable public Counters counters = new Counters();
  @Nullable public StopWatch stopWatch = new StopWatch();
  @Nullable public EmptyStats empty = new EmptyStats();
  @Nullable public Extra extra = new Extra();
  @Nullable public String tag = "";

  public static final class Counters {
    public long requestCount = -1L;
    public long successCount = -1L;
    public long failureCount = -1L;
    public long retryCount = -1L;
    public long bytesSent = -1L;
    public long bytesReceived = -1L;
  }

  public static final class EmptyStats {
  }

  public static final class Extra {
    @Nullable public JSONObject json;
    @Nullable public Object payload;
    public long timestamp = -1;
  }

  public static final class SizeStats {
    public long headerBytes = -1L;
    public long bodyBytes = -1L;
  }

  public static final class StopWatch {
    public Deque<Long> startTimes = new ArrayDeque<>();
    public long minNanos = -1L;
    public long maxNanos = -1L;
    public long totalNanos = -1L;
    public long lastNanos = -1L;

    // Returns the nanoseconds since the matching start(), or -1 if none was recorded.
    public final long stop() {
      long elapsed;
      try {
        // Calling stop without a matching start pops an empty deque, which throws
        // NoSuchElementException; it is caught here and gives -1.
        elapsed = System.nanoTime() - ((Number)this.startTimes.pop()).longValue();
      } catch (Exception e) {
        e.printStackTrace();
        elapsed = -1L;
      }

      return elapsed;
    }

    public final void start() {
      this.startTimes.push(System.nanoTime());
    }
  }
}
