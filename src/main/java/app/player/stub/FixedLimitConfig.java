/*
 * LimitConfig that always reports a limit of 500 as a boxed Integer; it has no state, so INSTANCE
 * and any newly built instance answer alike.
 */
package app.player.stub;

import org.jetbrains.annotations.NotNull;

import app.player.api.LimitConfig;

public final class FixedLimitConfig implements LimitConfig {

    @NotNull
    public static final FixedLimitConfig INSTANCE = new FixedLimitConfig();

    public FixedLimitConfig() {
    }

    @Override
    public Integer getLimit() {
        return 500;
    }
}
