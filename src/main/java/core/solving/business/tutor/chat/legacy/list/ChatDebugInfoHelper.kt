package core.solving.business.tutor.chat.legacy.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.common.utility.context.BaseApplication

/** In a debuggable build the chat page shows which chat, question and solution it is on; otherwise the panel stays hidden. */
object ChatDebugInfoHelper {
    fun initDebugInfo(layout: LinearLayout?, chatId: String, questionId: String, solutionId: String) {
        layout ?: return
        if (!BaseApplication.instance.isDebuggable()) {
            layout.visibility = View.GONE
            return
        }
        layout.removeAllViews()
        listOf("chat_id" to chatId, "question_id" to questionId, "solution_id" to solutionId).forEach { (key, value) ->
            layout.addView(TextView(layout.context).apply { text = "$key: $value" })
        }
        layout.visibility = View.VISIBLE
    }
}
