/*
 * Runs the share flow for the current answer inside the given coroutine scope. It first checks
 * that a solution exists and the answer is shareable, and otherwise shows a toast and stops. It
 * then chooses the question id and share type from solutionType, decides whether the panel offers
 * text copy, and opens the panel with createShare. The listener sends panel callbacks back by
 * setting isShowShareLoading in view-model state on show and dismiss, and by emitting copy-dialog
 * and full-image events.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import app.dispatch.UiEvent
import app.event3.SaveFullImageEvent
import app.event3.ShowCopyDialogEvent
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.viewmodel.QueryViewModelContract
import com.pribelor.business.fullpage.uitls.isAnswerShareable
import com.pribelor.common.business.utility.share.createShare
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MoreActionHandler(
        repo: QueryViewModelContract, emit: (UiEvent) -> Unit,
        val scope: CoroutineScope,
        val getAnswerViewHeight: () -> Int
) : BaseHandler(repo, emit) {
    /**
     * 点击分享 action
     */
    private fun handleClickShareAction() {
        scope.launch {
            val q = repo.currentState()
            val solution = q?.solution

            // A null state makes solution null, so past this check both q and solution are known
            // to be non-null.
            if (solution == null || !isAnswerShareable(q.answerExt())) {
                ToastManager.show(
                        ToastManager.Config.create(),
                        getString(R.string.share_answer_unavailable)
                )
                return@launch
            }

            GlobalLoadingHelper.showLoading()
            // solutionType 3 takes the solution's own questionID and share type 1004; every other
            // type takes the state's questionId and 1003.
            val questionId = if (solution.solutionType == 3) {
                solution.questionID
            } else {
                q.questionId
            }
            val solutionId = solution.solutionID
            val params = LogParams()
            params.putMap(QueryViewModelContract.QueryViewModelDefaults.buildDefaultParams(repo))
            params.put("share_scene", "question_result")

            var shareType = 1004

            if (solution.solutionType != 3) {
                shareType = 1003
            }
            var enableCopyText = false

            // Copy text: type 1 or 3 gives false, type 2 gives true only when the answer text is
            // non-empty, and any other type, including null, gives true; if the state is null by
            // now it stays false.
            repo.currentState()?.let {
                val solutionType = repo.currentState()?.solution?.solutionType
                enableCopyText = if (solutionType == 1 || solutionType == 3) {
                    false
                } else if (solutionType != 2) {
                    true
                } else {
                    it.answerExt()?.answer?.answerText.isNotNullOrEmpty()
                }
            }

            val customPanelConfig = ShareManger.CustomPanelConfig(
                    thirdAppMaxCount = 4,
                    enableSaveImage = true,
                    enableCopyText = enableCopyText)
            createShare(
                    questionId,
                    solutionId,
                    params,
                    shareType,
                    listener = object : ShareManger.ShareActionListener {
                        override fun onShow() {
                            repo.updateVMData { copy(isShowShareLoading = true) }
                        }

                        override fun onShareSuccess() {
                        }

                        override fun onCopyTextClicked() {
                            emit(ShowCopyDialogEvent)
                        }

                        override fun onImageShare() {
                            // The height is read when the image option is chosen, not when the
                            // share was clicked.
                            val imageHeight = getAnswerViewHeight.invoke()
                            emit(
                                    SaveFullImageEvent(
                                            imageHeight,
                                            repo.currentQuestionId.toString(),
                                    )
                            )
                        }

                        override fun dismiss(channel: String?) {
                            repo.updateVMData { copy(isShowShareLoading = false) }
                        }
                    },
                    customPanelConfig = customPanelConfig
            )
            // The toast branch returns before showLoading, so only the path that showed the
            // loading indicator reaches this cancel.
            GlobalLoadingHelper.cancelLoading()
        }
    }
}
