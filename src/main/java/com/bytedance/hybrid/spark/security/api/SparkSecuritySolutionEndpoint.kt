/*
 * Names the sides of a security event; each of the eight constants prints a short label, mostly
 * lower-case, that differs from its name.
 */
package com.bytedance.hybrid.spark.security.api

enum class SparkSecuritySolutionEndpoint {
    /**
     * Declared first, so its ordinal is 0 and None's is 1; reordering the constants changes every
     * stored ordinal.
     */
    SPARK_SECURITY_SOLUTION_ENDPOINT_GECKOCDN {
        override fun toString(): String = "geckocdn"
    },
    SparkSecuritySolutionEndpointNone {
        override fun toString(): String = "none"
    },
    SparkSecuritySolutionEndpointWebView {
        override fun toString(): String = "webview"
    },
    SparkSecuritySolutionEndpointLynx {
        override fun toString(): String = "lynx"
    },
    SparkSecuritySolutionEndpointNative {
        override fun toString(): String = "native"
    },
    SparkSecuritySolutionEndpointRemoteServer{
        override fun toString(): String = "server"
    },
    SparkSecuritySolutionEndpointLocalStorage{
        override fun toString(): String = "localStorage"
    },
    SparkSecuritySolutionEndpointSystemAPI{
        override fun toString(): String = "SystemApi"
    };

    /**
     * Empty companion that allows extension functions on the enum.
     */
    companion object
}
