/*
 * Supplies the user_region expression variable, read from the HeliosEnvImpl environment.
 */
package helios.rule;

import app.expression.ValuedEnum;

import com.bytedance.helios.sdk.HeliosEnvImpl;

import org.jetbrains.annotations.NotNull;

public final class UserRegionVariable implements ValuedEnum {

    @Override
    public final Object getValue() {
        String region = HeliosEnvImpl.get().userRegion();
        // A missing region is reported as the empty string, so expressions never receive null.
        return region == null ? "" : region;
    }

    @Override
    @NotNull
    public final String name() {
        return "user_region";
    }
}
