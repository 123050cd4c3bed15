package app.base.common.ui.standard.feedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ss.android.common.utility.context.BaseApplication

/**
 * The report sheet's e-mail row: copies the feedback address with the reported post and comment
 * ids, for the user to paste into a mail.
 */
object FeedbackHelper {
    fun copyFeedBackString(email: String, postId: Long, commentId: Long) {
        val text = "$email\npost_id: $postId\ncomment_id: $commentId"
        val clipboard = BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("feedback", text))
    }
}
