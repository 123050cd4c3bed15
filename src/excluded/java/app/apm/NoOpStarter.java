/*
 * A Starter whose start method does nothing, so calling it has no effect.
 */
package app.apm;

import app.apmstart.Starter;

public final class NoOpStarter implements Starter {
    @Override
    public final void start() {
    }
}
