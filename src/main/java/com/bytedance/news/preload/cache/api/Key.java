package com.bytedance.news.preload.cache.api;

/** The key a preloaded source is cached under. */
public interface Key {
}
