package infra.feature.ai.core

import app.gauth.ai.core.askGauthAI
import com.welsato.h.model_comm.proto.Model_Common
import kotlinx.coroutines.CoroutineScope

/** Asks Gauth AI a typed question, with its photo when there is one. */
object QuestionSubmitter {
    /** 0 when the chat started and its page opened, else the server's error code (-1 with no answer). */
    suspend fun submitText(text: String, image: Model_Common.Image?, scope: CoroutineScope): Int =
        askGauthAI(text, image ?: Model_Common.Image(), scope)
}
