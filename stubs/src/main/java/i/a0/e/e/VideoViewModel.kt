// Stand-in for the player module of the video layer SDK (its video server can't be had): the play token and the
// viewer's rating of a video. No server hands out tokens, so none is given; ratings are kept in this process.
package i.a0.e.e

import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap

class VideoViewModel : ViewModel() {
    /** No video server answers here: there is no token. */
    suspend fun fetchToken(videoId: String): String? = null

    suspend fun fetchToken(videoId: String, region: String): String? = null

    /** The last feedback type given for [key] ("questionId-videoId"), 0 when none. */
    suspend fun fetchRate(key: String): Long = rates[key] ?: 0L

    /** Keeps [eventType] as the rating of [key]; 1 when it is taken. */
    fun submitFeedback(eventType: Long, content: List<Long>?, key: String): Int {
        rates[key] = eventType
        return 1
    }

    private companion object {
        val rates = ConcurrentHashMap<String, Long>()
    }
}
