/*
 * Stages measured by CyroTorStreamPerf; those with hasDuration false report only sample counts.
 */
package com.pribelor.business.concurrent_solving.debug

enum class CyroTorStreamStage(
    val logName: String,
    val hasDuration: Boolean = true,
) {
    ACCUMULATOR("accumulator"),
    REDUCER("reducer"),
    BIND_STATE("bind_state_build"),
    NATIVE_RENDER_SKIP("native_render_skip", hasDuration = false);

}
