/*
 * Declares two scene types; the list parser sets GENERAL on every course item it builds.
 */
package com.pribelor.business.lesson.tab.model

enum class LessonSceneType {
    HISTORY,
    GENERAL
}
