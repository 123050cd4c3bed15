// Stand-in for the player kit's player config (com.ss.android.ugc.playerkit.model; outside SDK, not
// served by any registry): the shared instance holding the global config the host sets, and the
// player types.
package com.ss.android.ugc.playerkit.model;

public final class PlayerConfig {
    public static final PlayerConfig instance = new PlayerConfig();

    public PlayerGlobalConfig globalConfig;

    public enum Type {
        TT
    }
}
