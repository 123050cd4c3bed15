// Stand-in for the player kit's global player config type (com.ss.android.ugc.playerkit.model;
// outside SDK, not served by any registry): the members its implementation in app.player.config
// gives, under the kit's minified names.
package com.ss.android.ugc.playerkit.model;

public interface PlayerGlobalConfig {
    PlayerConfig.Type getPlayerType();

    int c();

    int d();

    boolean e();

    boolean f();
}
