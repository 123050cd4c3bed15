/*
 * Fixed PlayerGlobalConfig answering TT for player type, 0 from c and d, true from e and false
 * from f, with no state.
 */
package app.player.config;

import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;

public final class PlayerGlobalConfigImpl implements PlayerGlobalConfig {
    @Override
    public final PlayerConfig.Type getPlayerType() {
        return PlayerConfig.Type.TT;
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final int d() {
        return 0;
    }

    @Override
    public final boolean f() {
        return false;
    }
}
