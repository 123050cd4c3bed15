/*
 * Shows the tutor answers to a question in a list and offers a button to ask a tutor. It shares a
 * QuestionViewModel with the enclosing QuestionFragment, or owns one itself when there is none.
 * Two LiveData streams from that model drive the list and whether the ask view and divider are
 * shown. The ask button logs an event and then asks the view model to request a tutor.
 */
package com.pribelor.business.ppl.copilot.expertservice

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.android.decoration.TabDividerDecoration
import com.base.android.ui.res.color.ColorHelper
import com.base.page.BaseFragment
import com.bytedance.android.ehi.ui.view.button.GButton
import com.common.ui.ext.findParentFragment
import com.common.ui.ext.hide
import com.common.ui.ext.show
import com.common.ui.ext.toEventString
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.recycler.item.adapter.base.MultiPicUploadingAdapter
import com.ss.commonbusiness.context.BaseActivity
import com.tracker.event.log.EventTracker

import j.c0.a

class TutorAnswerFragment : BaseFragment() {

    /**
     * Scoping to the parent QuestionFragment gives both fragments one instance; outside one, the
     * fallback gives this fragment its own model.
     */
    val solvingViewModel: QuestionViewModel by viewModels(
        ownerProducer = { findParentFragment(QuestionFragment::class) ?: this }
    )

    /**
     * Created with the fragment rather than with its view, so the same adapter is attached again
     * each time onViewCreated runs.
     */
    private val adapter = MultiPicUploadingAdapter()

    override fun fragmentLayoutId(): Int = R.layout.fragment_tutor_answer

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvTutorAnswer).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvTutorAnswer).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvTutorAnswer).g(
            TabDividerDecoration(
                requireContext(),
                RecyclerView.VERTICAL,
                0f,
                1f,
                1f,
                0f,
                ColorHelper.getColor(R.color.ui_standard_color_1A0E3165), // 分割线
                16f,
                16f
            )
        )

        // Only answers with at least one history event are listed, and a null history counts as
        // empty. For example, three answers with histories of two events, none and null give one
        // item.
        solvingViewModel.answerList.observe(viewLifecycleOwner) {
            val solutionList = it
                .filter { it.solution.eventHistoryList?.isNotEmpty() == true }
            adapter.updateData(solutionList.map {
                TutorAnswerViewItem(
                    it,
                    parentFragmentManager,
                    solvingViewModel
                )
            }, UpdateDataMode.PartUpdate)
        }

        // When enabled, the divider and ask view are both shown. When disabled, the ask view hides
        // and the divider depends on the newest event.
        solvingViewModel.obleLiaEnabled.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<View>(R.id.divider).show()
                requireView().findViewById<ConstraintLayout>(R.id.askTutorView).show()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.askTutorView).hide()
                // This is the event of the last history entry of the last answer. It is null when
                // there are no answers or no history, and null matches none of the listed types,
                // so the divider is shown.
                val obleLiaEnabled =
                    solvingViewModel.answerList.value?.lastOrNull()?.solution?.eventHistoryList?.lastOrNull()?.event

                // the divider stays hidden when the latest event is one of these types
                if (obleLiaEnabled != 7 &&
                    obleLiaEnabled != 9 &&
                    obleLiaEnabled != 4 &&
                    obleLiaEnabled != 12
                    ) {
                    requireView().findViewById<View>(R.id.divider).show()
                } else {
                    requireView().findViewById<View>(R.id.divider).hide()
                }

            }
        }

        a.x0(requireView().findViewById<GButton>(R.id.btnAskTutor)) {

            // solving_finish is true only when obleLiaEnabled is exactly false, so a null value is
            // logged like true. tutor_num counts every answer, including those the list filters
            // out.
            EventTracker.logEvent(
                requireActivity() as? BaseActivity,
                eventName = "ask_now",
                category = "copilot_modules",
                params = mapOf(
                    "sub_item_type" to "tutor_solving_card",
                    "ocr_subject" to solvingViewModel.ocrSubject,
                    "question_id" to solvingViewModel.getQuestionId(),
                    "solving_finish" to (solvingViewModel.obleLiaEnabled.value == false).toEventString(),
                    "tutor_num" to solvingViewModel.answerList.value?.size,
                )
            )

            ((activity as? BaseActivity))?.let {
                // Outside a BaseActivity the click still logs the event but asks for no tutor.
                solvingViewModel.askTutor(it, false, "ask_tutor")
            }

        }
    }

    companion object {
        const val defaultValue = 0
    }
}
