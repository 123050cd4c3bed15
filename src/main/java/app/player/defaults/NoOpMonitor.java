/*
 * Implements IMonitor with a, b and ensureNotReachHere all left empty, so every call does nothing.
 */
package app.player.defaults;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

public final class NoOpMonitor implements IMonitor {

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void ensureNotReachHere() {
    }

}
