// Stand-in for the SDK's native bridge: the native validator library ("orbuculum") that the
// project's own TTPOrbuNetworkCaller (still in src/excluded) loads through com.bytedance.librarian
// cannot be had, so this plain object takes its place with the members the built code calls.
package ttp.orbu.sdk.netnative

object TTPOrbuNetworkCaller {
    /**
     * The native side's own timings; without the library there are none.
     */
    fun profilingPerfUtilsGetMetrics(): Map<String, List<Long>>? = null
}
