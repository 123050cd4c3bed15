package lib.math.app.business.solving.chat.item

import android.view.View
import com.pribelor.business.solving.chat.legacy.item.ChatTeacherInputExplainViewItem

/** A tutor's explanation picture in the chat list. */
class TeacherInputExplainViewHolder(view: View) : ChatInputViewHolder<ChatTeacherInputExplainViewItem>(view)
