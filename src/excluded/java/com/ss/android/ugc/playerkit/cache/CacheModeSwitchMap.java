/*
 * Maps each cache-mode constant's ordinal to a switch case number. FromMemory gives 1, FromDisk 2
 * and FirstMemoryThenDisk 3, and any other constant stays 0.
 */
package com.ss.android.ugc.playerkit.cache;

public final class CacheModeSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$playerkit$cache$ICacheManager$CacheMode = new int[ICacheManager$CacheMode.values().length];

    static {
        $SwitchMap$com$ss$android$ugc$playerkit$cache$ICacheManager$CacheMode[ICacheManager$CacheMode.FromMemory.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$playerkit$cache$ICacheManager$CacheMode[ICacheManager$CacheMode.FromDisk.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$playerkit$cache$ICacheManager$CacheMode[ICacheManager$CacheMode.FirstMemoryThenDisk.ordinal()] = 3;
    }
}
