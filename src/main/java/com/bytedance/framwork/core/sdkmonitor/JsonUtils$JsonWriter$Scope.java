/*
 * Enumerates the nesting states a JSON writer can be in, including a dangling key.
 */
package com.bytedance.framwork.core.sdkmonitor;

    public enum JsonUtils$JsonWriter$Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        NULL,
    }
