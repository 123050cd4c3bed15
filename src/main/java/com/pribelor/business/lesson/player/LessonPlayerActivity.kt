package com.pribelor.business.lesson.player

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.business.web.page.FullScreenWebActivity

/**
 * Host of the lesson player (route `ai_lesson_page`). The page URL is built from the lesson id and
 * style extras, on the container URL when one is passed.
 */
class LessonPlayerActivity : FullScreenWebActivity() {
    /** Set when the page itself asked to close. */
    var closedByBridge = false

    /** A non-blank string extra, or null. */
    fun readStringParam(key: String): String? = intent.getStringExtra(key)?.takeIf { it.isNotBlank() }

    override fun getPageUrl(): String {
        val result = LessonPlayerUrlBuilder.buildPlayerUrl(
            readStringParam("lesson_id"),
            readStringParam("style"),
            baseUrlOverride = readStringParam("container_url"),
        )
        return (result as? LessonPlayerBuildResult.Success)?.url.orEmpty()
    }

    override fun createFragment(): Fragment = LessonPlayerFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LessonPlayerWindowRestorer(this).run()
    }

    override fun closePage(depth: Int, matchUrl: String) {
        (getBrowserFragment() as? LessonPlayerFragment)?.onCloseWebPage() ?: super.closePage(depth, matchUrl)
    }

    /** Leaves the page now, or on the next frame when [delayed]. */
    fun exitPage(delayed: Boolean) {
        if (delayed) window.decorView.post(LessonPlayerDelayedFinishTask(this)) else finishPlayer()
    }

    fun finishPlayer() {
        finish()
    }
}
