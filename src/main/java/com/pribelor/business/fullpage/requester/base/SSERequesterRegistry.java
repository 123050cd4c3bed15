/*
 * Holds one static HashMap, shared process-wide, from string keys to BaseSSERequester instances.
 */
package com.pribelor.business.fullpage.requester.base;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class SSERequesterRegistry {
    @NotNull
    public static final HashMap<String, BaseSSERequester> sseRequesters = new HashMap<>();
}
