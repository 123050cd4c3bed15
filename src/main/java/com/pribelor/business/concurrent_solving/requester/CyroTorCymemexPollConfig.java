/*
 * Value type holding the poll interval in milliseconds, with equality based on that interval.
 */
package com.pribelor.business.concurrent_solving.requester;

import org.jetbrains.annotations.NotNull;

/**
 * 众包结果轮询配置。
 */
public final class CyroTorCymemexPollConfig {
    /**
     * 轮询间隔（毫秒），固定为 10 秒。
     */
    public final long intervalMs;

    public CyroTorCymemexPollConfig() {
        // Delegates to the int constructor, which sets the interval.
        this(0);
    }

    /**
     * The argument is never read. Every instance gets 10000 ms, so all instances are equal and
     * share one hash code.
     */
    public CyroTorCymemexPollConfig(int ignored) {
        this.intervalMs = 10000L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CyroTorCymemexPollConfig)) return false;
        CyroTorCymemexPollConfig that = (CyroTorCymemexPollConfig) other;
        return this.intervalMs == that.intervalMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(intervalMs);
    }

    @NotNull
    @Override
    public String toString() {
        return "CyroTorCymemexPollConfig(intervalMs=" + intervalMs + ")";
    }
}
