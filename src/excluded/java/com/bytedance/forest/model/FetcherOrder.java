package com.bytedance.forest.model;

import java.util.List;

import kotlin.collections.x_2;

import org.jetbrains.annotations.NotNull;

public final class FetcherOrder {
    @NotNull public static final List<String> DEFAULT_FETCHERS = x_2.j(new String[]{"memory", "gecko", "builtin", "cdn"});
    /**
     * This is DEFAULT_FETCHERS with "MinisFetcher" and "pia" placed in front.
     */
    @NotNull public static final List<String> FETCHERS_WITH_MINIS = x_2.l(new String[]{"MinisFetcher", "pia", "memory", "gecko", "builtin", "cdn"});
}
