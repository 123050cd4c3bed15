/*
 * Keeps event headers in memory grouped by log id and writes each one to a JSON file in the cache
 * directory, returning an id for it. save takes a strictly increasing timestamp from uniqueTime
 * and packs it with the process id into the event id. It then stores the header in the nested map
 * and writes a copy to a file named from the log id and event id. On the instance's first save it
 * has ExpiredFileFilter delete old cache files. The static timestamp counter is shared by every
 * instance; the pruned flag belongs to each instance.
 */
package apm.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import env.FileDirs;

import logging.Logger;

import org.json.JSONObject;

import util.IoUtils;

public final class EventCache {
    /**
     * The first save sets this to true, so later saves skip the sweep of the cache directory.
     */
    public volatile boolean pruned = false;
    public static volatile EventCache instance;
    private static final AtomicLong lastTime = new AtomicLong();

    /**
     * Returns now when it is ahead of the last value handed out, otherwise that value plus one, so
     * two calls at 1000 yield 1000 and 1001. The compare-and-set retries if another thread moved
     * the counter between the read and the write.
     */
    private static long uniqueTime(final long now) {
        for (;;) {
            final long prev = lastTime.get();
            final long next = now > prev ? now : prev + 1;
            if (lastTime.compareAndSet(prev, next)) {
                return next;
            }
        }
    }

    // headers per log id, keyed by event id
    public final ConcurrentHashMap<Long, ConcurrentHashMap<Long, JSONObject>> entries = new ConcurrentHashMap<>();

    public final long save(final JSONObject header, final long log_id) {
        final long currentTime = uniqueTime(System.currentTimeMillis());
        // creation time in the high bits, process id in the low 16 bits
        final long id = (int) android.os.Process.myPid() | ((currentTime) << 16);
      // If two threads race here, putIfAbsent keeps the first inner map, so the get below returns
      // the same map to both.
      if (!entries.containsKey(log_id)) {
            entries.putIfAbsent(log_id, new ConcurrentHashMap<Long, JSONObject>());
        }
        entries.get(log_id).put(id, header);

        // The name follows the LOGID_ID.bin form that ExpiredFileFilter parses; for example, pid
        // 1234 at time 1000 gives id 65537234, and 65537234 >> 16 recovers 1000.
        final String logCacheEventId = log_id + "_" + id;

        // a copy of the header is written; the original is used if copying fails
        JSONObject snapshot = header;
        if (snapshot != null) {
            try {
                snapshot = new JSONObject(snapshot.toString());
            } catch (Exception e) {
            }
        }
        final File dir = FileDirs.getCacheDir();
        // Without a cache directory the header is kept only in memory, and the id is still
        // returned.
        if (dir != null && snapshot != null) {
            final File file = new File(dir, logCacheEventId + ".bin");
            FileChannel channel = null;
            try {
                // FileOutputStream creates or truncates the file, so a repeated name is
                // overwritten.
                channel = new FileOutputStream(file).getChannel();
                channel.write(ByteBuffer.wrap(snapshot.toString().getBytes()));
            } catch (Throwable e) {
                // A write failure is only logged; the in-memory entry and the returned id are not
                // affected.
                Logger.log("APM", "header couldn't write file" + e.getMessage());
            } finally {
                IoUtils.close(channel);
            }
        }
        // The lock makes the check and the update one step, so concurrent first saves start only
        // one sweep.
        synchronized (this) {
            if (!pruned) {
                pruned = true;
                final File cacheDir = FileDirs.getCacheDir();
                if (cacheDir != null) {
                    // the filter deletes expired files while they are listed
                    cacheDir.listFiles(new ExpiredFileFilter());
                }
            }
        }
        return id;
    }
}
