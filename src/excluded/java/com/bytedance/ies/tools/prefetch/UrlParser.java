/*
 * Turns a wrapped URI into a pair of a collection of content views and a sorted map of strings.
 */
package com.bytedance.ies.tools.prefetch;

import java.util.Collection;
import java.util.SortedMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface UrlParser {
    Pair<Collection<PlainTextContentView>, SortedMap<String, String>> parseUrl(@NotNull UriWrapper uriWrapper);
}
