// Stand-in for the player SDK's size-capped map (com.ss.android.ugc.aweme.player.sdk.util; outside
// SDK, not served by any registry): an insertion-ordered map that drops its eldest entry once it
// holds more than its limit.
package com.ss.android.ugc.aweme.player.sdk.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class LimitSizeLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private final int limit;

    public LimitSizeLinkedHashMap(int limit) {
        this.limit = limit;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > limit;
    }
}
