package com.ss.android.common.utility.lifecycle

import android.app.Activity
import android.content.Intent

internal class ActivityLaunchRunnable(
    private val source: Activity,
    private val targetIntent: Intent
) : () -> Runnable {
    /**
     * The activity starts as soon as this is invoked; the returned Runnable does nothing when run.
     */
    override fun invoke(): Runnable {
        source.startActivity(targetIntent)
        return Runnable { onLaunched() }
    }

    private fun onLaunched() {
        // Nothing to do once the activity has been started
    }
}
