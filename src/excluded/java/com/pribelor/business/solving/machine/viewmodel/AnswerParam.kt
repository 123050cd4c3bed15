/*
 * Bundles a solution id and an answer id, both defaulting to zero, into a parcelable argument that
 * writeToParcel flattens and the CREATOR companion rebuilds.
 */
package com.pribelor.business.solving.machine.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ss.android.common.utility.extension.ParcelableArgument

class AnswerParam (
    val solutionId: Long = 0L,
    val answerId: Long = 0L
): ParcelableArgument<Fragment> {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * solutionId is written first; createFromParcel reads by position in the same order, so
     * reordering either side would swap the ids.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(solutionId)
        dest.writeLong(answerId)
    }

    /**
     * The name CREATOR lets Android find this factory.
     */
    companion object CREATOR : Parcelable.Creator<AnswerParam> {
        override fun createFromParcel(source: Parcel): AnswerParam {
            return AnswerParam(
                source.readLong(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<AnswerParam?>? {
            return arrayOfNulls(size)
        }
    }
}
