/*
 * Carries a solution id and an answer id as fragment arguments. Both default to zero.
 * writeToParcel stores them as two longs in that order, and AnswerParamCreator rebuilds the object
 * by reading them back in the same order.
 */
package com.pribelor.business.solving.machine.answers

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.ss.android.common.utility.extension.FragmentParam

class AnswerParam(
    val solutionId: Long = 0,
    val answerId: Long = 0
) : FragmentParam<Fragment> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.solutionId)
        parcel.writeLong(this.answerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerParam> = AnswerParamCreator()
    }
}
