/*
 * Shows a bottom sheet asking the user to confirm a comment as a post's best answer. If
 * CommunitySettings has the sheet switched off, it submits the choice at once instead. create
 * picks the path and, for the sheet, stores the ids and callback that the confirm button passes
 * on. selectBestAnswer sends the request off the main thread and reports errors; on success it
 * invokes the callback and posts ShowSuccessToast.
 */
package com.ss.android.business.community.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.renvenia.android.h.intelligence.R
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.infrastructure.network.ErrorCodeUtils
import api.response.isSuccess
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupLeftTitleFragment
import com.ss.android.ui_standard.textview.FlatButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectBestAnswerDialog : BaseBottomSheetPopupLeftTitleFragment() {

    /**
     * Set only by create; the confirm button forwards these unchanged.
     */
    private var postId: Long =0L
    private var commentId: Long = 0L
    private var isVote: Boolean = false
    private var submitCallback: ((Int) -> Unit)? = null

    /**
     * Public so create can assign it; when null, the confirm button submits nothing but still
     * dismisses the sheet.
     */
    var trackHandler: ITrackHandler? = null

    override fun setContentLayout(container: FrameLayout) {
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.community_select_best_answer_dialog, container, false
        ) as LinearLayout

        val confirmButton = contentView.findViewById<View>(R.id.button_confirm) as FlatButton


        confirmButton.setOnClickListener {
            val checkBox = contentView.findViewById<View>(R.id.checkbox_best) as CheckBox
            // A ticked box makes CommunitySettings.shouldShowBestAnswerDialog false, so later
            // create calls submit straight away and return null.
            if (checkBox.isChecked) {
                CommunitySettings.setShowBestAnswerDialog(false)
            }

            // The submit call sits inside trackHandler?.apply, so it is skipped entirely when no
            // handler was assigned.
            trackHandler?.apply {
                selectBestAnswer(
                    postId,
                    commentId,
                    isVote,
                    submitCallback
                )
            }

            dismiss()
        }

        // Applies the same opt-out check as the confirm button, so a ticked box also takes effect
        // when this block runs, not only on confirm.
        showTrackWhenVisible {
            val checkBox = contentView.findViewById<View>(R.id.checkbox_best) as CheckBox
            if (checkBox.isChecked) {
                CommunitySettings.setShowBestAnswerDialog(false)
            }
        }

        container.addView(contentView)

        setTitle(resources.getString(R.string.community_vote_for_the_best), false)
        setTitleStyle(20f, R.font.ui_standard_redhat_display_bold)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Resolved once, when the companion object is first used, from the application's resources
         * at that moment.
         */
        val NETWORK_ERROR_MESSAGE =
            BaseApplication.instance.getString(R.string.ui_standard_network_exception)

        fun create(
            postId: Long,
            commentId: Long,
            isVote: Boolean,
            trackHandler: ITrackHandler,
            submitCallback: ((Int) -> Unit)?
        ): SelectBestAnswerDialog? {
            // A null result means the request has already been started here and there is no sheet
            // to show.
            val dialog: SelectBestAnswerDialog?

            if (CommunitySettings.shouldShowBestAnswerDialog()) {
                dialog =
                    SelectBestAnswerDialog().apply {
                        this.submitCallback = submitCallback
                        this.postId = postId
                        this.commentId = commentId
                        this.isVote = isVote
                        this.trackHandler = trackHandler
                    }
            } else {
                // With the sheet disabled, this submits immediately with the same arguments the
                // confirm button would have used.
                selectBestAnswer(
                    postId,
                    commentId,
                    isVote,
                    submitCallback
                )
                dialog = null
            }

            return dialog
        }

        /**
         * The pages' form of create; the sheet is the same whatever the post's visibility status.
         */
        fun newInstance(
            postId: Long,
            commentId: Long,
            isVote: Boolean,
            trackHandler: ITrackHandler,
            submitCallback: ((Int) -> Unit)?,
            postVisibilityStatus: Int
        ): SelectBestAnswerDialog? = create(postId, commentId, isVote, trackHandler, submitCallback)

        fun selectBestAnswer(postId: Long, commentId: Long, isVote: Boolean, submitCallback: ((Int) -> Unit)?) {
            // Runs on Main so the callback and error UI stay on the main thread; only the blocking
            // service call moves to IO.
            GlobalScope.launch(Dispatchers.Main) {
                val response = withContext(Dispatchers.IO) {
                    // runCatching turns any exception from building or sending the request into a
                    // null response.
                    runCatching {
                        val req = PB_H_EI_COMMUNITY.SelectBestAnswerReq().apply {
                            this.postID = postId
                            this.commentID = commentId
                            this.isVote = isVote
                        }
                        Pb_I_Service.selectBestAnswerSync(req)
                    }.getOrNull()
                }
                if (response != null) {
                    // Called for every non-null response, success or not, before the success
                    // check.
                    ErrorCodeUtils.handleError(response.baseResp, NETWORK_ERROR_MESSAGE)
                    if (response.baseResp.isSuccess()) {
                        // The callback receives the error code carried by the successful response,
                        // and then the success toast is queued with a 500 delay.
                        submitCallback?.invoke(response.baseResp.error.code)
                        MainThreadHandler.postDelayed(ShowSuccessToast, 500, ShowSuccessToast::run)
                    }
                } else {
                    // Null here means the call threw, so a generic network error is shown and the
                    // callback is not invoked.
                    ErrorCodeUtils.showError(NETWORK_ERROR_MESSAGE)
                }
            }
        }
    }
}
