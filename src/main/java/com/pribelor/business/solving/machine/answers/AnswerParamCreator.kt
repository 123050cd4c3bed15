/*
 * Rebuilds AnswerParam by reading solutionId and then answerId from the Parcel, matching the write
 * order. newArray returns an all-null array of the requested size.
 */
package com.pribelor.business.solving.machine.answers

import android.os.Parcel
import android.os.Parcelable

class AnswerParamCreator : Parcelable.Creator<AnswerParam> {
    override fun createFromParcel(`in`: Parcel): AnswerParam {
        return AnswerParam(
            solutionId = `in`.readLong(),
            answerId = `in`.readLong()
        )
    }

    override fun newArray(size: Int): Array<AnswerParam?> {
        return arrayOfNulls(size)
    }
}
