package com.bytedance.privacy.dispatch.api.report

/** The scene of a dispatch event, sent as its ttp_dispatch_event_scene. */
enum class EventSceneEnum {
    COLLECT_NON_BOOT_DOMAIN_BEFORE_TNC,
    BOOT_TRAFFIC_EXP,
    IXNEVIK_NON_TTP_REQUEST_INTERCEPT
}
