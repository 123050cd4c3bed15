/*
 * Receives a non-null list of resource groups as the result.
 */
package com.ss.android.business.tiangong;

import app.resource.ResourceGroup;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TiangongCallback {
    void onResult(@NotNull List<ResourceGroup> credit);
}
