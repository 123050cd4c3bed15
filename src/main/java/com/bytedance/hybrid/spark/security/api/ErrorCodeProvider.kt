package com.bytedance.hybrid.spark.security.api

interface ErrorCodeProvider {
    /**
     * Returns the single integer code this provider exposes.
     */
    val code: Int
}
