/*
 * A process-wide LinkedHashMap of Object keys to Object values, with initial capacity 10 and
 * insertion-ordered iteration.
 */
package com.ss.common.ehiphoto;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class PhotoCache {

    @NotNull
    public static final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>(10);
}
