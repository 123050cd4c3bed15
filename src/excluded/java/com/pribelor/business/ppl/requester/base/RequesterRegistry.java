package com.pribelor.business.ppl.requester.base;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 全局的 Requester 缓存。
 */
public final class RequesterRegistry {
    /**
     * Shared across the whole process; entries stay until some code removes them.
     */
    @NotNull
    public static final HashMap<String,BaseSSERequester> requesterCache;

    static {
        requesterCache = new HashMap<String,BaseSSERequester>();
    }
}
