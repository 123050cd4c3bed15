/*
 * Maps one CyroTorUiState snapshot to a single CymemexDisplayState, or to null when nothing should
 * show, testing cases in a fixed precedence so that earlier ones mask later ones. The error and
 * answer branches rely on CyroTorCymemexSolutionPolicy for the solution outcome and on
 * CymemexRecoveryPolicy for the retry action. They also use SolutionResponseMapper for the
 * preferred answer extension and CyroTorAnswerTargetBuilder for the feedback target. The two
 * private extensions project proto Image values into UI models and drop any image with no usable
 * uri.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorUiState
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.contract.CymemexDisplayStage
import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState
import com.pribelor.business.concurrent_solving.contract.CymemexRecoverAction
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.pribelor.business.concurrent_solving.model.CymemexDisplayState.CyroTorAnswerState
import com.pribelor.business.concurrent_solving.model.CymemexDisplayState.CyroTorDismissedState
import com.pribelor.business.concurrent_solving.model.CymemexDisplayState.CyroTorErrorState
import com.pribelor.business.concurrent_solving.model.CymemexDisplayState.CyroTorLoadingState
import com.pribelor.business.concurrent_solving.model.CymemexDisplayState.CyroTorProgressState
import com.welsato.h.model_comm.proto.Model_Common.Image

/**
 * 根据真人请求状态生成 stage 文案、失败态、过程态和最终答案展示。
 *
 * 判定顺序：
 * 1. loading
 * 2. pollFailure -> Dismissed
 * 3. requestState 失败 / solution 失败或缺答案 / 首次快照已到但结果未知 -> Error
 * 4. 中间态（INVITING / SOLVING / REVIEWING）-> Progress；displayStage 缺失时按请求状态或 handle 兜底为 INVITING
 * 5. displayStage == RESULT 且 solution 成功 -> Answer
 */
internal object CymemexDisplayStateFactory {

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun buildDisplayState(
        state: CyroTorUiState,
        isLoading: Boolean
    ): CymemexDisplayState? {
        // Loading wins over every other field, including an existing pollFailure or error.
        if (isLoading) return CyroTorLoadingState

        val cymemex = state.cymemexState
        val pollFailure = cymemex.pollFailure
        // pollFailure 存在时直接返回 Dismissed。
        if (pollFailure != null) {
            return CyroTorDismissedState
        }

        val solution = cymemex.solution
        // Null when there is no solution, so the outcome checks below only match once a solution
        // exists.
        val solutionOutcome = solution?.let { CyroTorCymemexSolutionPolicy.resolveOutcome(it) }

        // 1. requestState == FAILED、solution 结果为 FAILED / ANSWER_MISSING，
        //    或首次快照已到但结果仍为 UNKNOWN 时渲染错误态。
        val shouldRenderError = cymemex.requestState == CymemexRequestState.FAILED ||
            solutionOutcome == CyroTorCymemexSolutionPolicy.Outcome.FAILED ||
            solutionOutcome == CyroTorCymemexSolutionPolicy.Outcome.ANSWER_MISSING ||
            (
                solutionOutcome == CyroTorCymemexSolutionPolicy.Outcome.UNKNOWN &&
                    !cymemex.awaitingInitialSnapshot
                )
        // An UNKNOWN outcome while awaitingInitialSnapshot is true is not an error, so it falls
        // through to the progress branch instead.
        if (shouldRenderError) {
            val recoverAction = CymemexRecoveryPolicy.getRecoverAction(cymemex)
            val canReuploadExistingQuestion = CymemexRecoveryPolicy.isExistingQuestionEligible(cymemex)
            // Any of the four recovery signals yields the same reupload label, and enableInput
            // simply mirrors whether that label exists; with none of them the error shows no
            // action and input stays disabled.
            val reuploadTextRes = if (
                recoverAction == CymemexRecoverAction.REUPLOAD ||
                canReuploadExistingQuestion ||
                recoverAction == CymemexRecoverAction.RETRY_QUERY ||
                recoverAction == CymemexRecoverAction.RETRY_SAME_QUESTION
            ) {
                R.string.concurrent_solve_cymemex_reupload
            } else {
                null
            }
            val statusFormat = solution?.statusFormat
            // Blank tag or text become null. Example images drop nulls and blank-uri entries
            // before take(2), so for three images where the second has a blank uri, the first and
            // third are shown.
            return CyroTorErrorState(
                statusTag = statusFormat?.exampleTag?.takeIf { it.isNotBlank() },
                statusText = statusFormat?.text?.takeIf { it.isNotBlank() },
                statusExampleImages = statusFormat?.exampleImages
                    .orEmpty()
                    .mapNotNull { it?.toExampleImageUiModelOrNull() }
                    .take(2),
                actionTextRes = reuploadTextRes,
                enableInput = reuploadTextRes != null
            )
        }

        // 2. displayStage 缺失时，按请求状态 / handle 兜底为 INVITING。
        val displayStage = cymemex.displayStage
        // The stored stage always wins. The fallback only fills in INVITING while a launch or
        // submit is in flight, at STARTED, or when a handle exists on a non-failed request;
        // otherwise it stays null.
        val effectiveDisplayStage = when {
            displayStage != null -> displayStage
            cymemex.requestState == CymemexRequestState.LAUNCHING_DIRECT_TUTOR ||
                cymemex.requestState == CymemexRequestState.SUBMITTING_EXISTING_QUESTION ||
                cymemex.requestState == CymemexRequestState.STARTED ||
                // handle 已生成且请求未失败时，同样显示 INVITING。
                (cymemex.handle != null && cymemex.requestState != CymemexRequestState.FAILED) -> {
                CymemexDisplayStage.INVITING
            }
            else -> null
        }

        // 3. 中间态：邀请中 / 解题中 / 审核中
        when (effectiveDisplayStage) {
            CymemexDisplayStage.INVITING,
            CymemexDisplayStage.SOLVING,
            CymemexDisplayStage.REVIEWING -> {
                val titleRes: Int
                val subtitleRes: Int
                // This inner when repeats the outer cases so that titleRes and subtitleRes are
                // definitely assigned; its else branch cannot be reached from the outer three
                // cases.
                when (effectiveDisplayStage) {
                    CymemexDisplayStage.INVITING -> {
                        titleRes = R.string.concurrent_solve_cymemex_inviting_title
                        subtitleRes = R.string.concurrent_solve_cymemex_inviting_subtitle
                    }
                    CymemexDisplayStage.SOLVING -> {
                        titleRes = R.string.concurrent_solve_cymemex_solving_title
                        subtitleRes = R.string.concurrent_solve_cymemex_solving_subtitle
                    }
                    CymemexDisplayStage.REVIEWING -> {
                        titleRes = R.string.concurrent_solve_cymemex_reviewing_title
                        subtitleRes = R.string.concurrent_solve_cymemex_reviewing_subtitle
                    }
                    else -> return null
                }
                // 仅在 SOLVING 阶段取老师姓名，缺失或空白时为 null。
                val teacherName = if (effectiveDisplayStage == CymemexDisplayStage.SOLVING) {
                    SolutionResponseMapper.findPreferredAnswerExt(solution)
                        ?.teacherInfo
                        ?.takeIf { it.isNotBlank() }
                } else {
                    null
                }
                return CyroTorProgressState(
                    stage = effectiveDisplayStage,
                    titleRes = titleRes,
                    subtitleRes = subtitleRes,
                    teacherName = teacherName
                )
            }
            // RESULT and null fall through. The next check reads the stored displayStage, not the
            // fallback, so a null stored stage ends in null.
            CymemexDisplayStage.RESULT, null -> { /* 进入答案渲染分支 */ }
        }

        // 4. RESULT -> answer（含逐图反馈）
        if (cymemex.displayStage == CymemexDisplayStage.RESULT &&
            CyroTorCymemexSolutionPolicy.resolveOutcome(solution) ==
            CyroTorCymemexSolutionPolicy.Outcome.SUCCEEDED
        ) {
            // A successful RESULT without a preferred answer extension, or one whose answer and
            // explanation images both lack a uri, also returns null.
            val answerExt = SolutionResponseMapper.findPreferredAnswerExt(solution)
            if (answerExt != null) {
                // The order is fixed: the answer image first, then the explanation image, each
                // skipped when absent or when its uri is blank.
                val images = buildList {
                    answerExt.answer?.answerImg?.toCymemexImage(
                        CyroTorCymemexImageRole.ANSWER
                    )?.let(::add)
                    answerExt.answer?.explanationImg?.toCymemexImage(
                        CyroTorCymemexImageRole.EXPLANATION
                    )?.let(::add)
                }

                if (images.isNotEmpty()) {
                    // 用 Builder 计算当前答案的反馈 target。
                    val answerTarget = CyroTorAnswerTargetBuilder.buildAnswerTarget(cymemex)
                    val activeInteraction = cymemex.feedbackInteraction
                    // While a submitting interaction with flag set targets this same answer,
                    // HELPFUL is shown ahead of the server result; otherwise a local non-NONE
                    // feedback beats the value mapped from answerExt.
                    val feedbackState = if (
                        activeInteraction != null &&
                        activeInteraction.request.target == answerTarget &&
                        activeInteraction.request.flag &&
                        activeInteraction.submitting
                    ) {
                        CymemexFeedbackState.HELPFUL
                    } else {
                        cymemex.feedback.takeIf { it != CymemexFeedbackState.NONE }
                            ?: SolutionResponseMapper.feedbackStateOf(answerExt)
                    }
                    // 只要有反馈在请求中就禁用按钮；target 为空时同样禁用。
                    val feedbackEnabled = cymemex.feedbackInteraction == null && answerTarget != null
                    return CyroTorAnswerState(
                        analysisImages = images,
                        feedbackState = feedbackState,
                        answerExtra = answerTarget,
                        feedbackEnabled = feedbackEnabled
                    )
                }
            }
        }
        return null
    }

    /**
     * Image -> CyroTorCymemexImageUiModel 投影。
     * uri 为空或空白时返回 null。
     */
    private fun Image.toCymemexImage(
        role: CyroTorCymemexImageRole
    ): CyroTorCymemexImageUiModel? {
        // A null or blank uri rejects the whole image; a missing urlList or templates becomes
        // empty, and the rest are copied with toList / toMap.
        val safeUri = uri?.takeIf { it.isNotBlank() } ?: return null
        return CyroTorCymemexImageUiModel(
            role = role,
            uri = safeUri,
            width = width,
            height = height,
            urlList = urlList.orEmpty().toList(),
            templates = (templates ?: emptyMap()).toMap()
        )
    }

    /**
     * Image -> ExampleImageUiModel 投影。uri 为空或空白时返回 null。
     */
    private fun Image.toExampleImageUiModelOrNull(): CyroTorCymemexExampleImageUiModel? {
        // Same uri rule and collection handling as toCymemexImage, without a role.
        val safeUri = uri?.takeIf { it.isNotBlank() } ?: return null
        return CyroTorCymemexExampleImageUiModel(
            uri = safeUri,
            width = width,
            height = height,
            urlList = urlList.orEmpty().toList(),
            templates = (templates ?: emptyMap()).toMap()
        )
    }
}
