/*
 * Inflates the comment form into this layout and, once a dialog is bound, wires its close control,
 * length watcher and submit button. Both public entry points share one private setup and differ
 * only in the close listener. The view fields stay null until one of them runs.
 */
package com.ss.commonbusiness.feedback.rate.feedback

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import app.feedback.FeedbackReporter
import app.lifecycle3.ActivityStackManager
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.common.utility.ui.KeyBoardUtils
import pageinfo.ActivityIPageInfo.getIPageInfo
import ui.click.setOnClickBlock

class StoreScoreCommentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs, 0) {

    private val rootView: View
    var closeView: View? = null
    var commentEdit: GEditText? = null
    var submitButton: GButton? = null
    private var commentWatcher: CommentTextWatcher? = null

    init {
        // With this as root, inflate attaches the form and returns this layout, so findViewById
        // finds its children.
        rootView = View.inflate(context, R.layout.store_score_comment_layout, this)
    }

    fun setupViews(dialog: BottomSheetDialogFragment) =
        setupViews(CloseClickListener(this, dialog)) { dialog.dismiss() }

    /** The same form in a plain dialog, whose own dismiss hides the keyboard. */
    fun bindDialog(dialog: Dialog) = setupViews({ dialog.dismiss() }) { dialog.dismiss() }

    /** Empties the comment, so the form opens blank the next time. */
    fun clear() {
        // Clearing fires CommentTextWatcher with empty text, which disables submit.
        commentEdit?.text?.clear()
    }

    private fun setupViews(closeListener: OnClickListener, dismiss: () -> Unit) {
        closeView = rootView.findViewById(R.id.tvCommentClose)
        commentEdit = rootView.findViewById(R.id.editComment)
        submitButton = rootView.findViewById(R.id.tvCommentSubmit)
        // Only CommentTextWatcher enables it again, on a text change.
        submitButton?.isEnabled = false
        // Removing the earlier watcher keeps repeated setup calls from stacking watchers that
        // would each truncate and toast.
        commentWatcher?.let { commentEdit?.removeTextChangedListener(it) }
        commentWatcher = CommentTextWatcher(this).also { commentEdit?.addTextChangedListener(it) }
        commentEdit?.maxLines=Int.MAX_VALUE//支持展示多行
        commentEdit?.setHorizontallyScrolling(false)//支持自动换行
        closeView?.setOnClickListener(closeListener)
        submitButton?.setOnClickBlock {
            // The report carries the text with a "[review]" prefix and the top valid activity's
            // page name, or an empty string if none is found.
            FeedbackReporter.submitFeedback("[review]${commentEdit?.text.toString()}",
                "1",
                ActivityStackManager.getTopValidActivity()?.let { getIPageInfo(it) }
                    ?.currentPageInfo?.pageName ?: "",
                fromStoreScore = true)
            context?.let { KeyBoardUtils.hideKeyboard(it, commentEdit) }
            dismiss()
        }
    }

    class EmptyHolder
}
