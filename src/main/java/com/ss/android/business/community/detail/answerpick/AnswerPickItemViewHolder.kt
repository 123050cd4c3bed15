package com.ss.android.business.community.detail.answerpick

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.utils.UserCallback
import com.ss.common.ehiaccount.provider.UserInfo
import feed.holder.BaseViewHolder

/**
 * One answer in the best-answer pick list: the author's name, the answer text and the box that
 * selects it. A tap on the row opens the answer through the item's callback.
 */
class AnswerPickItemViewHolder(view: View) : BaseViewHolder<AnswerPickItem>(view) {
    val contentView: View = view.findViewById(R.id.answer_content)
    private val checkBox: CheckBox = view.findViewById(R.id.checkbox)
    private val nameView: TextView = view.findViewById(R.id.member_name)
    private val textView: TextView = view.findViewById(R.id.answer_text)

    override fun bind(item: AnswerPickItem?) {
        val model = item ?: return
        textView.text = model.comment.commentText.orEmpty()
        model.userInfoUtils.loadUserInfo(nameView, model.comment.userID, object : UserCallback {
            override fun onUserGet(user: UserInfo) {
                nameView.text = user.nickName
            }

            override fun onUsersGet(users: List<UserInfo>) {}
        })
        // A reused box that was checked is unchecked through the listener, so the page drops the
        // selection it held.
        checkBox.setOnCheckedChangeListener { box, isChecked ->
            model.callback?.onCheckedChanged(model, box, isChecked)
        }
        checkBox.isChecked = false
        val click = AnswerPickItemClick(this, model)
        contentView.setOnClickListener { click(it) }
    }
}
