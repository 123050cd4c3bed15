/*
 * Shows a method name beside an animated icon and, when tapped, opens a bottom-sheet dialog
 * listing the question's solutions to choose from. The constructor reads the name and style from
 * XML attributes, while bindMethodName sets them at runtime and installs the click handler. On
 * click, the handler logs an event, vibrates, reads the question and solution list from LiveData,
 * builds at most one row per solution kind plus the variant rows, orders them, preselects the
 * current one and shows the dialog. Child views are looked up through findCachedView, which stores
 * hits in viewCache.
 */
package com.pribelor.business.solving.machine.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.data.SolutionItem
import com.pribelor.business.solving.data.mockAgentSolution
import com.pribelor.business.solving.machine.LoadingStatus
import com.pribelor.business.solving.machine.dialog.ChooseSolutionDialog
import com.pribelor.business.solving.machine.dialog.ChooseSolutionViewItem
import com.pribelor.business.solving.machine.dialog.SolutionOrderComparator
import com.pribelor.business.solving.machine.viewmodel.hasDisplayableContent
import com.welsato.common.track.TrackUtils
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.extension.playLottie
import com.ss.android.common.utility.extension.setBottomSheetParam
import com.ss.android.common.utility.extension.stopLottie
import com.ss.android.common.utility.utils.ActivityUtils
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import com.ss.commonbusiness.context.BaseActivity
import service.ServiceManager

class MethodNameView: ConstraintLayout {

    /**
     * Maps view ids to views already found by findCachedView, so repeated lookups skip
     * findViewById; only non-null results are stored.
     */
    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Chooses whether the icon animation plays: GENIUS plays it, NORMAL stops it. Its ordinal is
     * compared with the integer read from the style XML attribute.
     */
    enum class Style {
        NORMAL, GENIUS
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set, 0) {
        inflate(context, R.layout.view_mathod_name, this)

        // Index 0 of the requested array is methodName and index 1 is style, matching the
        // getString(0) and getInt(1) calls below.
        val typedArray = context.obtainStyledAttributes(
            set, intArrayOf(R.attr.methodName, R.attr.style)
        )

        if (set != null) {
            // An absent style attribute falls back to NORMAL's ordinal, so the animation stops
            // unless the XML value equals GENIUS's ordinal.
            setStyle(typedArray.getInt(1, Style.NORMAL.ordinal) == Style.GENIUS.ordinal)
            val methodName = typedArray.getString(0)
            // A missing or empty name leaves whatever text the inflated layout already holds.
            if (!methodName.isNullOrEmpty()) {
                (findCachedView(R.id.tvMethodName) as GTextView).text = methodName
            }
            typedArray.recycle()
        }
    }

    /**
     * Only starts or stops the solutionLottieIcon animation; no other view changes.
     */
    private fun setStyle(isGeniusStyle: Boolean) {
        if (isGeniusStyle) {
            (findCachedView(R.id.solutionLottieIcon) as SafeLottieView).playLottie()
        } else {
            (findCachedView(R.id.solutionLottieIcon) as SafeLottieView).stopLottie()
        }
    }

    /**
     * Returns the cached view for the id, falling back to findViewById. A missing id returns null
     * and is not cached, so it is searched again on the next call; callers here cast the result
     * without a null check.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * The label and style are applied at once, but the LiveData values are read only when the view
     * is clicked, so the dialog reflects the data at click time. curSolutionId and
     * recommendSolutionId are captured at bind time and decide which rows are marked current and
     * recommended.
     */
    fun bindMethodName(
        methodName: String,
        fragmentManager: FragmentManager,
        questionLiveData: MutableLiveData<Question?>,
        solutionsLiveData: MutableLiveData<MutableList<Solution>?>,
        loadingStatusLiveData: MutableLiveData<LoadingStatus?>,
        curSolutionId: Long,
        recommendSolutionId: Long,
        answerType: String,
        ocrSubject: String,
        style: Style
    ) {
        (findCachedView(R.id.tvMethodName) as GTextView).text = methodName
        setStyle(style == Style.GENIUS)
        setOnClickBlock {
            // Without a loaded question, the click event reports -1 as the question id.
            val questionId = questionLiveData.value?.questionId ?: -1L
            val fromPage = (ActivityUtils.getActivity(this) as? BaseActivity)?.fromPageInfo?.pageName ?: ""
            val pageName = (ActivityUtils.getActivity(this) as? BaseActivity)?.currentPageInfo?.pageName ?: ""

            // is_recommend is 1 when the current and recommended ids match, for example both 42,
            // and 0 otherwise.
            TrackUtils.logClickEvent(
                page = pageName,
                from = fromPage,
                items = mapOf(
                    "button_type" to "change_answer_type",
                    "item_type" to "solving_card",
                    "question_id" to questionId.toString(),
                    "solution_id" to curSolutionId.toString(),
                    "is_recommend" to if (curSolutionId == recommendSolutionId) 1 else 0,
                    "answer_type" to answerType,
                    "ocr_subject" to ocrSubject,
                )
            )
            VibratorUtils.vibrate()

            val dialog = ChooseSolutionDialog().apply {
                setBottomSheetParam(BaseBottomSheetDialogFragment.Param(maxHeightRatio = 0.6f))
            }
            // The click event and vibration have already happened; if the solutions or the
            // question is still null, the handler returns and no dialog opens.
            val solutions = solutionsLiveData.value ?: return@setOnClickBlock
            val question = questionLiveData.value ?: return@setOnClickBlock
            dialog.questionId = question.questionId
            dialog.ocrSubject = ocrSubject

            val dialogPageName = (dialog.activity as? BaseActivity)?.currentPageInfo?.pageName
            val dialogFromPage = (dialog.activity as? BaseActivity)?.fromPageInfo?.pageName
            TrackUtils.logShowEvent(
                page = dialogPageName,
                from = dialogFromPage,
                panel = "solving_method",
                items = mapOf(
                    "question_id" to dialog.questionId.toString(),
                    "ocr_subject" to dialog.ocrSubject
                )
            )

            // The first type 2 solution becomes a row only if it has displayable content; the raw
            // entry stays in agentSolutionData because the mock branch below depends on and copies
            // from it.
            val agentSolutionData = solutions.firstOrNull { it.solutionType == 2 }
            val agentSolution = agentSolutionData
                .takeIf { it?.hasDisplayableContent() == true}?.let {
                SolutionItem(it.solutionType, it.tabNameType, it.solutionID, it.solutionID == curSolutionId, it.solutionID == recommendSolutionId, it)
            }?.let {
                ChooseSolutionViewItem(it, dialog.onSolutionSelected)
            }

            // All type 3 solutions are sorted with SolutionOrderComparator and each becomes a row
            // carrying its sorted position (0, 1, 2, …) or -1; no type 3 entries yields an empty
            // list.
            val variantSolutionItems = solutions.filter { it.solutionType == 3 }
                .takeIf { it.isNotEmpty() }?.sortedWith(SolutionOrderComparator())?.let { solutions ->
                    // Variants are only numbered when there is more than one
                    val needIndex =  solutions.size > 1
                    solutions.mapIndexed { i, it ->
                        SolutionItem(it.solutionType, it.tabNameType, it.solutionID, it.solutionID == curSolutionId, it.solutionID == recommendSolutionId, if (needIndex) i else -1, it)
                    }.map { ChooseSolutionViewItem(it, dialog.onSolutionSelected) }
                } ?: emptyList()

            val humanSolutionItem = solutions.firstOrNull { it.solutionType == 6 }

            val officialSolution = solutions.firstOrNull { it.solutionType == 1 }

            // Only one row fills this slot: a displayable type 6 solution wins, otherwise a
            // displayable type 1 solution, otherwise the mock agent solution or nothing.
            val humanSolution = if (humanSolutionItem?.hasDisplayableContent() == true) {
                SolutionItem(
                    humanSolutionItem.solutionType,
                    humanSolutionItem.tabNameType,
                    humanSolutionItem.solutionID,
                    humanSolutionItem.solutionID == curSolutionId,
                    humanSolutionItem.solutionID == recommendSolutionId,
                    humanSolutionItem
                ).let { ChooseSolutionViewItem(it, dialog.onSolutionSelected) }
            } else if (officialSolution?.hasDisplayableContent() == true) {
                SolutionItem(
                    officialSolution.solutionType,
                    officialSolution.tabNameType,
                    officialSolution.solutionID,
                    officialSolution.solutionID == curSolutionId,
                    officialSolution.solutionID == recommendSolutionId,
                    officialSolution
                ).let { ChooseSolutionViewItem(it, dialog.onSolutionSelected) }
            } else {
                // Equality check against the shared mockAgentSolution; once injected it stays in
                // the list, so later clicks reuse it instead of adding it again.
                val hasMockAgentSolution = solutions.contains(mockAgentSolution)
                // Derive a mock agent solution from the real one when the settings allow it
                val injectMockAgentSolution = !hasMockAgentSolution &&
                    ServiceManager.getService(IAppSettings::class.java).solvingSettings().enableMockAgentSolution &&
                    (agentSolutionData?.hasDisplayableContent() == true && variantSolutionItems.isEmpty()) &&
                    questionLiveData.value?.solvingStatus != 1
                // All four conditions must hold: the mock is not yet present, the setting is on, a
                // displayable type 2 solution exists with no type 3 rows, and the question's
                // solving status is not 1.
                if (injectMockAgentSolution) {
                    mockAgentSolution.also {
                        it.questionID = agentSolutionData?.questionID ?: 0L
                        // Flipping the lowest bit keeps the mock id distinct from the real one,
                        // for example 100 becomes 101 and 101 becomes 100.
                        it.solutionID = (agentSolutionData?.solutionID ?: 0L) xor 1L
                        val mockAgentAnswerExt = it.answerExts?.firstOrNull()
                        val agentAnswerExt = agentSolutionData?.answerExts?.firstOrNull()
                        // Answer fields are copied only when both solutions have a first answer
                        // extension; otherwise the mock keeps its existing values.
                        if (null != mockAgentAnswerExt && null != agentAnswerExt) {
                            mockAgentAnswerExt.answerID = agentAnswerExt.answerID xor 1L
                            mockAgentAnswerExt.speedUpType = agentAnswerExt.speedUpType
                            mockAgentAnswerExt.speedUpStyle = agentAnswerExt.speedUpStyle
                        }
                        // Status type 7 is set only when loading finished with answers, with or
                        // without the loop timeout.
                        if (loadingStatusLiveData.value == LoadingStatus.FINISHED_WITH_ANSWERS ||
                            loadingStatusLiveData.value == LoadingStatus.FINISHED_WITH_ANSWERS_LOOP_TIMEOUT) {
                            it.statusFormat?.statusType = 7
                        }
                        // The list is changed in place and then assigned back to the LiveData so
                        // its observers are notified.
                        solutions.add(it)
                        solutionsLiveData.value = solutions
                    }
                }
                if (hasMockAgentSolution || injectMockAgentSolution) {
                    mockAgentSolution.let {
                        it.run {
                            // The mock row is never marked recommended, unlike every other row
                            // built here.
                            SolutionItem(solutionType, tabNameType, solutionID, solutionID == curSolutionId, false, it)
                        }.let {
                            ChooseSolutionViewItem(it, dialog.onSolutionSelected)
                        }
                    }
                } else null
            }

            val crowdSolutionItem = solutions.firstOrNull { it.solutionType == 7 }
                .takeIf { it?.hasDisplayableContent() == true}?.let {
                    SolutionItem(it.solutionType, it.tabNameType, it.solutionID, it.solutionID == curSolutionId, it.solutionID == recommendSolutionId, it)
                }?.let {
                ChooseSolutionViewItem(it, dialog.onSolutionSelected)
            }

            // Row order depends on this flag: when set, variant rows come first, then the agent,
            // the slot row and the crowd row; otherwise those three come first and the variants
            // follow. Null rows are dropped either way.
            val showCrowdSolution = questionLiveData.value?.flowControl?.withCrowdSolution == true
            val punchCards = if(showCrowdSolution) mutableListOf<ChooseSolutionViewItem>().apply {
                addAll(variantSolutionItems)
                agentSolution?.let { add(it) }
                humanSolution?.let { add(it) }
                crowdSolutionItem?.let { add(it) }
            } else listOf(agentSolution, humanSolution, crowdSolutionItem).filterNotNull() + variantSolutionItems

            dialog.solutionItems = punchCards
            // A current solution missing from the rows gives -1, which falls back to selecting the
            // first row; a match at position 2 selects 2.
            val index = punchCards.indexOfFirst { it.solutionItem.solutionId == curSolutionId }.let {
                if(it > 0) it else 0
            }
            dialog.selectedPosition = index
            dialog.adapter.submitList(dialog.solutionItems)
            // The dialog is shown under a fixed tag only after its items, selection and adapter
            // list are set.
            dialog.show(fragmentManager, "chooseSolutionDialog")
        }
    }

    companion object {
        /**
         * Extension wrapper that calls bindMethodName with Style.NORMAL, so the icon animation is
         * stopped; JvmStatic exposes it as a static method to Java callers.
         */
        @JvmStatic
        fun MethodNameView.bindNormal(
            methodName: String,
            fragmentManager: FragmentManager,
            questionLiveData: MutableLiveData<Question?>,
            solutionsLiveData: MutableLiveData<MutableList<Solution>?>,
            loadingStatusLiveData: MutableLiveData<LoadingStatus?>,
            curSolutionId: Long,
            recommendSolutionId: Long,
            answerType: String,
            ocrSubject: String
        ) {
            bindMethodName(
                methodName,
                fragmentManager,
                questionLiveData,
                solutionsLiveData,
                loadingStatusLiveData,
                curSolutionId,
                recommendSolutionId,
                answerType,
                ocrSubject,
                Style.NORMAL
            )
        }
    }
}
