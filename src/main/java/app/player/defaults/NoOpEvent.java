/*
 * Implements IEvent with an onEvent method that does nothing when called.
 */
package app.player.defaults;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;

public final class NoOpEvent implements IEvent {

    @Override
    public void onEvent() {
    }

}
