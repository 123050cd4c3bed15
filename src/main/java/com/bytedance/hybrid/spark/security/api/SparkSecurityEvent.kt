/*
 * Describes one security check by its source endpoint, target endpoint and channel; these three
 * fields alone decide equality, hashing and the printed form.
 */
package com.bytedance.hybrid.spark.security.api

class SparkSecurityEvent(
    val source: SparkSecuritySolutionEndpoint,
    val target: SparkSecuritySolutionEndpoint,
    val channel: SparkSecuritySolutionChannel
) {
    init {
        System.currentTimeMillis()
    }

    /**
     * Mutable per-event data, empty at creation; it is outside equals and hashCode, so it can
     * change while the event sits in a hash set without breaking lookups.
     */
    val extras: MutableMap<String, Any> = mutableMapOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SparkSecurityEvent) return false
        if (source != other.source) return false
        if (target != other.target) return false
        return channel == other.channel
    }

        override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + channel.hashCode()
        return result
    }

        override fun toString(): String {
        return "SparkSecurityEvent(source=$source, target=$target, channel=$channel)"
    }
}
