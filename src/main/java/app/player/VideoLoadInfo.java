/*
 * Holds load timing, with buffer, start and end times defaulting to -1 as "unset" and an empty
 * customMap.
 */
package app.player;

import com.ss.android.ugc.playerkit.config.BusinessType;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class VideoLoadInfo {
    public final long bufferTime;
    public final long startTime;
    public final long endTime;
    @NotNull
    public final HashMap<String, Object> customMap;

    public VideoLoadInfo() {
        this.bufferTime = -1L;
        this.startTime = -1L;
        this.endTime = -1L;
        this.customMap = new HashMap<String, Object>();
        BusinessType restype;
        restype = BusinessType.DEFAULT;
    }
}
