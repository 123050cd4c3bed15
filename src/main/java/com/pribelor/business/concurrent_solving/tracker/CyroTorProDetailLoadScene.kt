/*
 * Outcomes of a pro-detail load trace; CyroTorStabilityTracker sends each trackValue as the scene
 * parameter of gauth_pro_detail_result.
 */
package com.pribelor.business.concurrent_solving.tracker

enum class CyroTorProDetailLoadScene(val trackValue: String) {
    CONTENT_READY("content_ready"),

    ROUTE_MISSING("route_missing"),

    WEB_START_FAILED("web_start_failed"),

    BIND_FAILED("bind_failed"),

    CONTENT_READY_TIMEOUT("content_ready_timeout"),
}
