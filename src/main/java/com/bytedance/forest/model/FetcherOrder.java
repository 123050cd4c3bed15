/*
 * Two fixed lists of fetcher names. The second list holds the default four in the same order,
 * preceded by two extra names.
 */
package com.bytedance.forest.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class FetcherOrder {
    @NotNull public static final List<String> DEFAULT_FETCHERS = CollectionsKt.listOf("memory", "gecko", "builtin", "cdn");
    @NotNull public static final List<String> FETCHERS_WITH_MINIS = CollectionsKt.listOf("MinisFetcher", "pia", "memory", "gecko", "builtin", "cdn");
}
