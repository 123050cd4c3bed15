/*
 * Implements IALog with an isEnabled method that returns void and does nothing.
 */
package app.player.defaults;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;

public final class NoOpLogger implements IALog {

    @Override
    public void isEnabled() {
    }

}
