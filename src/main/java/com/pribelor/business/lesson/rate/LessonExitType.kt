/*
 * Maps each lesson exit point to the scene sent with the rating request and to the pair of
 * feedback category numbers that the second-step dialog uses for its like and dislike options.
 */
package com.pribelor.business.lesson.rate

import com.melsatro.ailesson.api.v1.AiLessonApi

/**
 * Lesson退出/评分场景
 */
enum class LessonExitType(
    val scene: AiLessonApi.LessonRateScene,
    val likeCategory: Int,
    val dislikeCategory: Int
) {
    // 开场退出
    INTRO(
        AiLessonApi.LessonRateScene.LESSON_RATE_SCENE_INTRO_EXIT,
        24,
        25
    ),

    // 中途退出
    MID(
        AiLessonApi.LessonRateScene.LESSON_RATE_SCENE_MID_EXIT,
        26,
        27
    ),

    // 结尾退出
    END(
        AiLessonApi.LessonRateScene.LESSON_RATE_SCENE_END_EXIT,
        28,
        29
    );

    companion object {
        /**
         * Compares the raw value with each entry's scene.value, so passing MID.scene.value returns
         * MID; a null or unmatched value returns null.
         */
        fun fromValue(value: Int?): LessonExitType? {
            return when (value) {
                INTRO.scene.value -> INTRO
                MID.scene.value -> MID
                END.scene.value -> END
                else -> null
            }
        }
    }
}
