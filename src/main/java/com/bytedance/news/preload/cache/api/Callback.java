package com.bytedance.news.preload.cache.api;

/** Told when a business cache has deleted the sources asked for. */
public interface Callback {
}
