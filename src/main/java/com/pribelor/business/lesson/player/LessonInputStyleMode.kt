/*
 * Picks the light or dark colour set for the lesson input row.
 */
package com.pribelor.business.lesson.player

/**
 * 输入框样式模式。
 */
enum class LessonInputStyleMode {
    DARK,
    LIGHT;

    companion object
}
