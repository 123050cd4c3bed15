/*
 * Base class pairing a lock object with a weak-keyed map whose entries can vanish once their key
 * is no longer strongly reachable.
 */
package com.ss.android.common.utility.kv;

import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public abstract class LockedWeakCache<T> {
    @NotNull
    public final byte[] lock = new byte[0];

    @NotNull
    public final WeakHashMap<T, Object> cache = new WeakHashMap<>();

}
