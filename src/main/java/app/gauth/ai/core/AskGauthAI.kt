package app.gauth.ai.core

import android.content.Intent
import com.pribelor.business.gauth_ai.chat.AiChatWebActivity
import com.pribelor.business.gauth_ai.chat.AiChatWebviewPreLoader
import com.ss.android.common.utility.context.BaseApplication
import com.welsato.h.ei_topic.proto.PB_EI_Topic
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import lib.ai.topic.config.AiTopicConfig
import netutil.isSuccess

/**
 * Starts a Gauth AI chat on the question and opens the chat page on it. Returns 0 when the server
 * took the question, else its error code, or -1 with no answer.
 */
suspend fun askGauthAI(text: String, image: Model_Common.Image, scope: CoroutineScope): Int {
    val req = PB_EI_Topic.CreateAITopicReq().apply {
        inputText = text
        coverImage = image
        aITopicType = AiTopicConfig.currentTopicType()
    }
    val resp = withContext(Dispatchers.IO) { runCatching { Pb_I_Service.createAITopicSync(req) }.getOrNull() }
    scope.coroutineContext.ensureActive()
    if (resp?.baseResp?.isSuccess() != true) {
        return resp?.baseResp?.error?.code ?: -1
    }
    val app = BaseApplication.getInstance()
    app.startActivity(Intent(app, AiChatWebActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("url", AiChatWebviewPreLoader.homeUrl)
        putExtra("gauth_ai_chat_id", resp.chatId)
        putExtra("gauth_ai_topic_id", resp.aITopicId)
        putExtra("gauth_ai_input_text", text)
        putExtra("gauth_ai_image_url", image.urlList?.firstOrNull() ?: image.uri)
    })
    return 0
}
