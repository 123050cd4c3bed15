/*
 * Gives the player settings flag. isEnabled returns false while no static instance is set and
 * returns the static enabled field once one exists.
 */
package com.ss.android.ugc.playerkit.exp;

import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;

public class PlayerSettingService {
    public static PlayerSettingService instance;
    public static boolean enabled;

    public static boolean isEnabled() {
        if (PlayerSettingService.instance == null) {
            PlayerGlobalConfig config = (PlayerGlobalConfig) InjectedConfigManager.getConfig(PlayerGlobalConfig.class);
            return false;
        }
        return enabled;
    }
}
