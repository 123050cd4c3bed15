/*
 * A predicate over a Response; test answers whether that response passes.
 */
package com.bytedance.forest.chain.data;

import com.bytedance.forest.model.Response;

import org.jetbrains.annotations.NotNull;

public interface ResponseFilter {
    
    boolean test(@NotNull Response response);
}
