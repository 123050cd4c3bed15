package com.ss.android.common.imageloader.image

/**
 * The page an image is loaded for; its scene name goes with the load's reports.
 */
enum class ImageLoadScene(val sceneName: String) {
    AI_LESSON_LIST("ai_lesson_list"),
    FULL_PAGE("full_page"),
    LIVE_TUTOR("live_tutor"),
    READING_ALL_BOOK("reading_all_book"),
    READING_POPULAR("reading_popular"),
    SOLVING("solving"),
    SOLVING_CACHE_RESULT("solving_cache_result"),
    SOLVING_CACHE_SOLUTION("solving_cache_solution"),
    SOLVING_CACHE_STEM("solving_cache_stem"),
    SOLVING_TUTOR("solving_tutor"),
    SOLVING_V2("solving_v2"),
    TIANGONG_BUBBLE("tiangong_bubble"),
    TIANGONG_SPLASH_BACKGROUND("tiangong_splash_background"),
    TIANGONG_SPLASH_BUTTON("tiangong_splash_button"),
}
