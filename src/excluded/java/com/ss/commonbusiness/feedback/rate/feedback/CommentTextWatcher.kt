package com.ss.commonbusiness.feedback.rate.feedback

import android.text.Editable
import android.text.TextWatcher
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getString

class CommentTextWatcher(val layout: StoreScoreCommentLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            val textSize = it.toString()
            // Text over 1000 characters is cut to the first 1000, the cursor moves to the end, and
            // a toast is shown. setText runs this watcher again with exactly 1000 characters.
            if (textSize.length > 1000) {
                val currentEd = textSize.substring(0, 1000)
                layout.commentEdit?.setText(currentEd)
                layout.commentEdit?.setSelection(currentEd.length)
                layout.commentEdit?.requestLayout()
                ToastManager.show(
                    config = ToastManager.Config(),
                    message = getString(R.string.flutter_limited_to_1000_characters),
                )
            } else if (textSize.length != 1000) {
                layout.commentEdit?.setCursorColor(getColor(R.color.ui_standard_color_secondary_main))
            } else {
                layout.commentEdit?.setCursorColor(getColor(R.color.ui_standard_color_primary_text))
            }
            // Needs at least two characters, so "ok" enables submit but "a" or empty text does
            // not.
            layout.submitButton?.isEnabled = textSize.length > 1
        }
    }
}
