/*
 * Holds cache-read timing, with start, end and read time defaulting to -1 as "unset" and an empty
 * customMap.
 */
package app.player;

import com.ss.android.ugc.playerkit.config.BusinessType;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class VideoCacheStatInfo {
    public final long startTime;
    public final long endTime;
    public final long readTime;
    @NotNull
    public final HashMap<String, Object> customMap;

    public VideoCacheStatInfo() {
        this.startTime = -1L;
        this.endTime = -1L;
        this.readTime = -1L;
        this.customMap = new HashMap<String, Object>();
        BusinessType restype;
        restype = BusinessType.DEFAULT;
    }
}
