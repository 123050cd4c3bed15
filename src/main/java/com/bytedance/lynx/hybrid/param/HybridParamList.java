/*
 * Ordered name-value pairs kept in a CopyOnWriteArrayList, so iterating never throws
 * ConcurrentModificationException while other threads add pairs.
 */
package com.bytedance.lynx.hybrid.param;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class HybridParamList {
    @NotNull
    public final CopyOnWriteArrayList<Pair<String, Object>> params = new CopyOnWriteArrayList<>();
}
