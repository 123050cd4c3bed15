/*
 * Lists three web routing container choices, with an empty companion object.
 */
package com.bytedance.hybrid.spark.security

enum class WebRouterType {
    Spark,
    SparkThird,
    CCT;

    companion object
}
