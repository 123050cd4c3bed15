/*
 * Refreshes PlayerSettingCenter on any config change, ignoring both arguments.
 */
package player.handler;

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

public class PlayerConfigUpdater {
    public final void onConfigChanged(int msg, int configId) {
        PlayerSettingCenter.refresh();
    }

}
