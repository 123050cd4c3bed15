package lib.core.ui.business.community

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.AnswerContentSpecialItem
import com.ss.android.business.community.utils.UserCallback
import com.ss.common.ehiaccount.provider.UserInfo

/**
 * Fills an answer row's author (name, avatar, grade) once the author's info has loaded; an empty
 * grade hides the grade and its divider dot.
 */
class AnswerUserInfoCallback(
    private val holder: AnswerContentSpecialItem.AnswerViewHolder,
    private val item: AnswerContentSpecialItem
) : UserCallback {
    override fun onUserGet(user: UserInfo) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.author_name).text = user.nickName
        view.findViewById<SimpleDraweeView>(R.id.author_avatar).setImageURI(user.avatar)
        val grade = user.gradeString()
        val gradeView = view.findViewById<TextView>(R.id.author_grade)
        val visibility = if (grade.isEmpty()) View.GONE else View.VISIBLE
        gradeView.visibility = visibility
        view.findViewById<View>(R.id.divider_dot).visibility = visibility
        gradeView.text = view.context.getString(R.string.community_author_grade, grade)
    }

    override fun onUsersGet(users: List<UserInfo>) {}
}
