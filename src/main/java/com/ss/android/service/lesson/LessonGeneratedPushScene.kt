/*
 * Scene argument of showLessonGeneratedPushNotice: a lesson or a tutor push.
 */
package com.ss.android.service.lesson

enum class LessonGeneratedPushScene {
  LESSON,
  TUTOR,
}
