/*
 * Clock implementation that returns System.currentTimeMillis, with a shared INSTANCE for callers.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public final class WallClock implements Clock {

    @NotNull
    public static final WallClock INSTANCE = new WallClock();

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
