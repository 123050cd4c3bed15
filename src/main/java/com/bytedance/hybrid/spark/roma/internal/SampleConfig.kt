/*
 * Sampling settings mapped by NameAlias keys: an on/off flag, a default rate, and groups that
 * assign their own rate to a set of page names.
 */
package com.bytedance.hybrid.spark.roma.internal

import app.binding3.NameAlias

class SampleConfig(
        @NameAlias("enable")
        val enable: Boolean = false,
        @NameAlias("default_sample_rate")
        val defaultSampleRate: Double = 0.0,
        @NameAlias("groups")
        val groups: List<SampleGroup> = emptyList()) {

    class SampleGroup {
        @NameAlias("sample_rate")
        var sampleRate: Double = 0.0

        @NameAlias("pages")
        var pages: Set<String> = emptySet()
    }
}
