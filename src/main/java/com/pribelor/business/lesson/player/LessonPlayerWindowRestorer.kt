package com.pribelor.business.lesson.player

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Puts the player back in full screen (system bars hidden until swiped in), as after the keyboard left. */
class LessonPlayerWindowRestorer(private val activity: LessonPlayerActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
