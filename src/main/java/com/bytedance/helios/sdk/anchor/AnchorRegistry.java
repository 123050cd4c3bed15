/*
 * Holds process-wide anchor state in static fields: a fixed list of three API ids and a listener
 * list.
 */
package com.bytedance.helios.sdk.anchor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AnchorRegistry {
    @NotNull
    public static final List<Integer> apiIds = CollectionsKt.listOf(new Integer[]{2002, 2006, 2003});

    /**
     * Copy-on-write, so listeners can be added or removed while other threads iterate.
     */
    @NotNull
    public static final CopyOnWriteArrayList<AnchorListener> listeners = new CopyOnWriteArrayList<>();
}
