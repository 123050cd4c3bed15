package cyvidor;

import org.jetbrains.annotations.NotNull;

/**
 * Clock backed by system wall time, which can jump when the device clock changes.
 */
public final class SystemClock2 implements Clock {

    @NotNull
    public static final SystemClock2 INSTANCE = new SystemClock2();

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
