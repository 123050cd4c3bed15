/*
 * Holds one data point as read-only values: a count, a timestamp string and a float value.
 */
package ttp.orbu.sdk.network.request

class APIDatapoint(
        val count: Int,
        val timestamp: String,
        val value: Float
)
