package lib.math.app.business.solving.chat.item

import android.view.View
import com.pribelor.business.solving.chat.legacy.item.ChatTeacherInputViewItem

/** A tutor's typed message in the chat list. */
class TeacherInputViewHolder(view: View) : ChatInputViewHolder<ChatTeacherInputViewItem>(view)
