package com.ss.android.service.flutter

/**
 * The main screen's tabs. The tab bar keeps its tabs in this order, whenever a tab is added.
 */
enum class MainTabItemTag {
    TAKE_PHOTO,
    LESSON,
    LIVE_TUTOR,
    SCHEDULE,
    EXPLORE,
    TEST_PREP,
    PROFILE
}
