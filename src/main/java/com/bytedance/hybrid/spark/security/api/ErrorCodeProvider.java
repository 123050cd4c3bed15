package com.bytedance.hybrid.spark.security.api;

public interface ErrorCodeProvider {
    /**
     * Returns the single integer code this provider exposes.
     */
    int getCode();
}
