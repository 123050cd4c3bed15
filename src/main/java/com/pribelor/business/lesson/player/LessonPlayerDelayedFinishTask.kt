/*
 * A Runnable that finishes the player only if the activity is neither finishing nor destroyed.
 */
package com.pribelor.business.lesson.player

class LessonPlayerDelayedFinishTask(
    private val activity: LessonPlayerActivity
) : Runnable {
    override fun run() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finishPlayer()
        }
    }
}
