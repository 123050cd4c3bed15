/*
 * Names the channel through which a security event passes; each of the twelve constants prints a
 * short label instead of its constant name.
 */
package com.bytedance.hybrid.spark.security.api

enum class SparkSecuritySolutionChannel {
    /**
     * The labels are not the constant names, so valueOf("WebApi") throws; to turn a label back
     * into a constant, match it against toString over values().
     */
    SparkSecuritySolutionChannelNone {
        override fun toString(): String = "None"
    },
    SparkSecuritySolutionChannelWebApi {
        override fun toString(): String = "WebApi"
    },
    SparkSecuritySolutionChannelLynxSystemApi {
        override fun toString(): String = "LynxSystemApi"
    },
    SparkSecuritySolutionChannelJSB {
        override fun toString(): String = "JSB"
    },
    /**
     * The label's casing differs from the name: this prints "JsExecution", not "JSExecution".
     */
    SparkSecuritySolutionChannelJSExecution {
        override fun toString(): String = "JsExecution"
    },
    SparkSecuritySolutionChannelHybridLoad {
        override fun toString(): String = "HybridLoad"
    },
    SparkSecuritySolutionChannelGecko {
        override fun toString(): String = "Gecko"
    },
    SparkSecuritySolutionChannelNetwork {
        override fun toString(): String = "Network"
    },
    SparkSecuritySolutionChannelWebNavigation {
        override fun toString(): String = "WebNavigation"
    },
    SparkSecuritySolutionJSI {
        override fun toString(): String = "JSI"
    },
    SparkSecurityWebSolutionChannelResourceLoad {
        override fun toString(): String = "WebResourceLoad"
    },

    SparkSecuritySolutionChannelNetworkReousrce {
        override fun toString(): String = "NetworkResource"
    };

    /**
     * Empty, but lets code declare extension functions on SparkSecuritySolutionChannel.Companion.
     */
    companion object
}
