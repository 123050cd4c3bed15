/*
 * Holds one check that compares a process result with a response and answers with a boolean.
 */
package com.bytedance.forest.model;

import com.bytedance.forest.chain.data.ProcessResult;

import org.jetbrains.annotations.NotNull;

public final class ResourceMatcher {
    
    public final boolean matches(@NotNull ProcessResult processResult, @NotNull Response response) {
        throw null;
    }
}
