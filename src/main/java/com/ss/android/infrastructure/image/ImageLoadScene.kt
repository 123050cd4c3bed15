/*
 * Enumerates image-load scene labels, each carrying a sceneName equal to its constant's name in
 * lower case, e.g. TIANGONG_BUBBLE has tiangong_bubble.
 */
package com.ss.android.infrastructure.image

enum class ImageLoadScene(val sceneName: String) {
    SOLVING("solving"),
    SOLVING_CACHE_RESULT("solving_cache_result"),
    SOLVING_CACHE_SOLUTION("solving_cache_solution"),
    SOLVING_CACHE_STEM("solving_cache_stem"),
    SOLVING_TUTOR_QUESTION("solving_tutor_question"),
    SOLVING_TUTOR("solving_tutor"),
    SOLVING_COMMUNITY("solving_community"),
    COMMUNITY("community"),
    COMMENT("comment"),
    TIANGONG_SPLASH_BACKGROUND("tiangong_splash_background"),
    TIANGONG_SPLASH_BUTTON("tiangong_splash_button"),
    TIANGONG_BUBBLE("tiangong_bubble")
}
