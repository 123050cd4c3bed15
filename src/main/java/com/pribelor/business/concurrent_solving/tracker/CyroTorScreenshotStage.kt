/*
 * Each trackValue is sent as the stage parameter of share_screen_shot_image_combine, which
 * CyroTorStabilityTracker builds for screenshot traces.
 */
package com.pribelor.business.concurrent_solving.tracker

// Screenshot trace stages owned by concurrent_solving.
enum class CyroTorScreenshotStage(val trackValue: String) {
    QUESTION_CAPTURE("question_capture"),
    ANSWER_CAPTURE("answer_capture"),
    HEADER_FOOTER_CAPTURE("header_footer_capture"),
    BITMAP_COMBINE("bitmap_combine"),
    SHARE_PANEL("share_panel")
}
