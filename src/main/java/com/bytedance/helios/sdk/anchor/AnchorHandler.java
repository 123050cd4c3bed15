/*
 * Contract for a source of anchor actions, returned as a non-null list, plus a reset.
 */
package com.bytedance.helios.sdk.anchor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import guard.AnchorAction;

public interface AnchorHandler {
    @NotNull List<AnchorAction> getActions();
    void reset();
}
