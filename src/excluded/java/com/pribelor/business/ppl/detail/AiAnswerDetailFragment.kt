/*
 * Shows one AI answer in detail by reading a solution and an answer id from this fragment's
 * arguments and passing them, with a true flag, to a child AiAnswerFragment placed in the
 * aiAnswerContainer view. The arguments travel as a Parcelable Param, written and read back in the
 * same field order. Separately, setVisibleOrGone lets a caller show or hide the bottom web view
 * container.
 */
package com.pribelor.business.ppl.detail

import app.base.common.ui.fragment.param.FragmentParam
import logging.Logger
import app.base.fragment.BaseFragment
import app.common.widget.web.visibility.VisibleOrGoneController
import app.core.bundle.args.readParam
import app.ktx.ui.setParam
import app.ktx.ui.setVisibleOrGone
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.answer.AiAnswerFragment
import com.welsato.h.question.proto.PB_QUESTION
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import kotlinx.android.synthetic.main.fragment_ai_answer_detail.*
import kotlin.reflect.full.primaryConstructor

class AiAnswerDetailFragment : BaseFragment(), VisibleOrGoneController {
    // Without arguments the Param is built through its primary constructor with no values
    private val solution by lazy {
        ((arguments?.let { readParam(Param::class.java, it) }
                ?: Param::class.primaryConstructor!!.callBy(emptyMap())) as Param).solution
    }
    /**
     * Each lazy property parses the arguments on its own, and both are first used in
     * onViewCreated.
     */
    private val answerId by lazy {
        ((arguments?.let { readParam(Param::class.java, it) }
                ?: Param::class.primaryConstructor!!.callBy(emptyMap())) as Param).answerId
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.fragment_ai_answer_detail
    }

    /**
     * The child gets solution and answerId from this fragment's Param, plus true as its third
     * argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("AiAnswerDetailFragment", "AiAnswerDetailFragment onViewCreate, answerId: $answerId")
        childFragmentManager.beginTransaction().apply {
            a(
                    R.id.aiAnswerContainer,
                    AiAnswerFragment().apply {
                        setParam(
                                AiAnswerFragment.Param(solution, answerId, true)
                        )
                    },
                    null
            )
        }.b()
    }

    override fun setVisibleOrGone(visibleOrGone: Boolean) {
        Logger.d("AiAnswerDetailFragment", "AiAnswerDetailFragment setVisibleOrGone: $visibleOrGone")
        // This synthetic lookup resolves against the fragment's current view, so it depends on the
        // view having been created.
        val view = bottomWebViewContainer
        view.setVisibleOrGone(visibleOrGone)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Param(val solution: PB_QUESTION.Solution, val answerId: Long) : FragmentParam<AiAnswerDetailFragment> {
        /**
         * Writes solution first and then answerId, the order createFromParcel reads them in;
         * solution goes through Java serialization.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(solution)
            dest.writeLong(answerId)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(source: Parcel): Param {
                // Reads in the same order as writeToParcel, and the cast fails if the serialized
                // object is not a Solution.
                return Param(source.readSerializable() as PB_QUESTION.Solution, source.readLong())
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = ParamCreator()
        }
    }
}
