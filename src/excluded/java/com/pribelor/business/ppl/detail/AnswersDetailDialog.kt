/*
 * Bottom action sheet that shows one answer's details and lets the user make it the chosen
 * solution. The dialog reads its three launch values from its arguments and passes them to an
 * AnswersDetailFragment placed in a child container. It watches the detail view model's current
 * answer and compares it with the question view model's selected answer to decide the button
 * state. Clicking the button logs an event, applies the answer through the question view model and
 * closes the sheet. The question view model is shared with a parent QuestionFragment when one
 * exists.
 */
package com.pribelor.business.ppl.detail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import core.monitor.event.track.EventTracker
import core.navigation.fragment.ext.findParentFragment
import core.navigation.fragment.ext.putParam
import core.study.solving.answer.detail.AnswersDetailViewModel
import core.ui.base.kit.ext.res.FragmentParam
import core.ui.base.kit.ext.res.colorOf
import core.ui.base.kit.ext.res.inflateView
import core.ui.base.kit.ext.res.readFragmentParam
import core.ui.base.kit.ext.res.stringOf
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.commonbusiness.context.BaseActivity
import support.view.alpha
import support.view.onClick
import kotlin.Pair
import kotlin.reflect.full.primaryConstructor

class AnswersDetailDialog :
    DefaultGActionSheet(true) {

    // Read from the fragment arguments, falling back to a default Param.
    private val isTutor: Boolean by lazy {
        // Each lazy property parses the arguments again on its own. With no arguments, a Param
        // built from its defaults is used, so the values are false, 0 and 0.
        val args = arguments
        val param = if (args != null) readFragmentParam(Param::class.java, args) else null
        (param ?: Param::class.primaryConstructor!!.callBy(emptyMap())).isTutor
    }
    private val answerId: Long by lazy {
        val args = arguments
        val param = if (args != null) readFragmentParam(Param::class.java, args) else null
        (param ?: Param::class.primaryConstructor!!.callBy(emptyMap())).answerId
    }
    private val solutionId: Long by lazy {
        val args = arguments
        val param = if (args != null) readFragmentParam(Param::class.java, args) else null
        (param ?: Param::class.primaryConstructor!!.callBy(emptyMap())).solutionId
    }

    // Shared with the enclosing QuestionFragment when there is one.
    val solvingViewModel: QuestionViewModel by viewModels(
        ownerProducer = {
            findParentFragment(
                this,
                QuestionFragment::class
            ) ?: this
        }
    )

    /**
     * Scoped to this dialog, not to the parent, so each dialog instance has its own detail state.
     */
    val detailViewModel: AnswersDetailViewModel by viewModels()

    /**
     * The sheet has a single content view, the inflated detail layout, and null layout params
     * leave sizing to the sheet.
     */
    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val v = R.layout.dialog_answers_detail.inflateView()!!
        return listOf(Pair(v, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Param(
        val isTutor: Boolean = false,
        val answerId: Long = 0,
        val solutionId: Long = 0
    ) : FragmentParam<AnswersDetailDialog> {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as an int, 1 or 0. createFromParcel must read the fields in
            // this same order: int, long, long.
            dest.writeInt(if (isTutor) 1 else 0)
            dest.writeLong(answerId)
            dest.writeLong(solutionId)
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                // Kotlin evaluates the arguments left to right, so the first readLong fills
                // answerId and the second fills solutionId. This matches the write order.
                return Param(parcel.readInt() != 0, parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replacing the fragment rather than adding it keeps one detail fragment in the container.
        // The fragment gets the same three values this dialog received.
        childFragmentManager.beginTransaction().apply {
            val detailFragment = AnswersDetailFragment()
            detailFragment.putParam(AnswersDetailFragment.Param(isTutor, answerId, solutionId))
            replace(R.id.answersDetailContainer, detailFragment)
            commit()
        }

        // With no current answer the click only dismisses the sheet. Otherwise the click tracks
        // the event, applies the solution and then dismisses.
        requireView().findViewById<GButton>(R.id.btnChangeSolution).onClick {
            detailViewModel.currentAnswer.value?.let {
                val activity = requireActivity() as? BaseActivity
                val map = solvingViewModel.getTrackParams(it) as HashMap<String, Any>
                map["sub_item_type"] = "solving_method"
                // The tracked index is one-based: answerIndex 0 is reported as 1.
                map["answer_index"] = detailViewModel.answerIndex + 1
                EventTracker.track(
                    activity,
                    eventName = "use_this_answer",
                    moduleName = "copilot_modules",
                    params = map
                )
                solvingViewModel.applySolution(it)
            }
            dismiss()
        }

        detailViewModel
            .currentAnswer
            .observe(viewLifecycleOwner) {
                // Solution type 3 is matched by solution ID, everything else by item id.
                val solution = it?.solution
                // For example, a type-3 answer whose solutionID equals the selected one disables
                // the button. A type-3 answer with a different solutionID enables it, and its item
                // id is not compared. If both the current and the selected answers are null, their
                // ids are both null and compare equal, so the button is disabled.
                if (solution != null && solution.solutionType == 3) {
                    val selectedSolution = solvingViewModel.selectedAnswer.value?.solution
                    if (selectedSolution != null && solution.solutionID == selectedSolution.solutionID) {
                        updateBestButton(false)
                        return@observe
                    }
                } else if (it?.id == solvingViewModel.selectedAnswer.value?.id) {
                    updateBestButton(false)
                    return@observe
                }
                updateBestButton(true)
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * true gives an enabled button labelled to set this answer as the best. false gives a disabled
     * button showing that it is already the best, in the same grey at 40% alpha.
     */
    fun updateBestButton(isBest: Boolean) {
        val btnChangeSolution = requireView().findViewById<GButton>(R.id.btnChangeSolution)
        val color: Int
        if (isBest) {
            btnChangeSolution.isEnabled = true
            btnChangeSolution.text = stringOf(R.string.ppl_answer_detail_set_best)
            color = colorOf(R.color.ui_standard_color_grey_text1)
        } else {
            btnChangeSolution.isEnabled = false
            btnChangeSolution.text = stringOf(R.string.ppl_answer_detail_current_best)
            color = colorOf(R.color.ui_standard_color_grey_text1).alpha(0.4f)
        }
        btnChangeSolution.setTextColor(color)
    }
}
