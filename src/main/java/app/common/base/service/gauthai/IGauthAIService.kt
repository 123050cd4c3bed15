package app.common.base.service.gauthai

import com.welsato.h.model_comm.proto.Model_Common
import kotlinx.coroutines.CoroutineScope

/**
 * The Gauth AI feature as other parts see it: whether it is on, the questions left, and the ask.
 */
interface IGauthAIService {
    fun isEnabled(): Boolean

    fun getQuota(): Int

    /** Returns 0 when the question was taken, else an error code. */
    suspend fun askQuestion(text: String, image: Model_Common.Image, f: CoroutineScope): Int

    fun refresh()
}
