/*
 * Singleton that holds a LinkedList of PreloadUtils entries together with a lock object.
 * LinkedList has no internal locking, and the lock field is the object provided for guarding it.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.util.LruCache;

import java.util.LinkedList;

public final class PreloadQueue {
    public static final PreloadQueue INSTANCE = new PreloadQueue();
    public final Object lock = new Object();
    public final LinkedList<PreloadUtils> queue;

    public PreloadQueue() {
        new LruCache(100);
        this.queue = new LinkedList<>();
    }
}
