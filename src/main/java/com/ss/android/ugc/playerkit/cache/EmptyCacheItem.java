/*
 * Null-object CacheItem shared through EMPTY. It reports zero total and cached size, no children
 * and an empty key. summary and progress come from the interface defaults, so they reflect those
 * zero values.
 */
package com.ss.android.ugc.playerkit.cache;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class EmptyCacheItem implements CacheItem {
    @NotNull
    public static final EmptyCacheItem EMPTY = new EmptyCacheItem();

    @Override
    @NotNull
    public final String summary() {
        return CacheItem.DefaultImpls.summary(this);
    }

    @Override
    public final long totalSize() {
        return 0;
    }

    @Override
    public final long cachedSize() {
        return 0;
    }

    @Override
    public final float progress() {
        return CacheItem.DefaultImpls.progress(this);
    }

    @Override
    @NotNull
    public final List<CacheItem> children() {
        return EmptyList.INSTANCE;
    }

    @Override
    @NotNull
    public final String key() {
        return "";
    }
}
