/*
 * Abstract prefetch settings: a business id that defaults to "hybridkit_default_bid", and a list
 * of bridge methods that is unset by default.
 */
package com.bytedance.lynx.hybrid.prefetch;

import com.bytedance.sdk.xbridge.registry.core.AbsCompatXBridgeMethod;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class PrefetchConfig {

    @NotNull
    public String bid = "hybridkit_default_bid";
    public List<? extends AbsCompatXBridgeMethod> bridgeMethods;
}
