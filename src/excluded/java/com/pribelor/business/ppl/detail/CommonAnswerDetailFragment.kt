/*
 * Acts as a thin host that places a CommonAnswerFragment into its own container. It reads a
 * Solution and an answer id from its Param arguments and passes them on together with a `true`
 * flag.
 */
package com.pribelor.business.ppl.detail

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.common.core.utils.CommonUtils
import app.kit.common.view.ViewUtils
import logging.Logger
import app.platform.base.ui.fragment.param.FragmentParam
import app.platform.base.util.collection.CollectionUtils
import app.platform.fragment.BaseFragment
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.question.answer.CommonAnswerFragment
import com.welsato.h.question.proto.PB_QUESTION.Solution
import kotlin.reflect.KFunction

class CommonAnswerDetailFragment : BaseFragment(){

    /**
     * The solution is parcelled with Java serialization and read back with a cast, so
     * `writeToParcel` and `createFromParcel` must keep the same order: solution first, then
     * `answerId`.
     */
    class Param(
        val solution: Solution,
        val answerId: Long
    ) :  FragmentParam<CommonAnswerDetailFragment> {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(solution)
            out.writeLong(answerId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = ParamCreator()
        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel.readSerializable() as Solution, parcel.readLong())
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Resolved from the arguments on first access, which here is during `onViewCreated`.
     */
    private val solution by CollectionUtils.lazyValue {
        val args = arguments
        val param = if (args != null) CommonUtils.readParam(Param::class.java, args) as FragmentParam<*>? else null
        ((param ?: (CommonUtils.paramConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>) as Param).solution
    }

    private val answerId by CollectionUtils.lazyValue {
        val args = arguments
        val param = if (args != null) CommonUtils.readParam(Param::class.java, args) as FragmentParam<*>? else null
        ((param ?: (CommonUtils.paramConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>) as Param).answerId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("CommonAnswerDetailFragment", "onViewCreate, answerId: ${answerId}")
        // `replace` swaps out any child already in the container, so recreating the view installs
        // a fresh child rather than stacking a second one. `commit` schedules the transaction
        // instead of running it at once.
        childFragmentManager.beginTransaction().apply {
            val fragment = CommonAnswerFragment()
            ViewUtils.setFragmentArgs(
                fragment,
                CommonAnswerFragment.Param(
                    solution,
                    answerId,
                    true,
                )
            )
            replace(R.id.commonAnswerContainer, fragment)
        }.commit()
    }

    /**
     * This layout must contain `commonAnswerContainer`, the target of the transaction above.
     */
    override fun fragmentLayoutId(): Int = R.layout.fragment_common_answer_detail

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
