/*
 * Makes the live tutor launch parameters Parcelable so they can travel in a Parcel. writeToParcel
 * writes every field in declaration order, and SchemeParcelCreator reads them back in that same
 * order, so the two must be changed together or every later field is misread. Nullable numbers,
 * booleans and the image list are each prefixed by an int presence flag, 0 for null and 1 for
 * present. Strings and the serializable example image carry their own null handling.
 */
package com.pribelor.business.ppl.glivetutor.bizui

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pribelor.business.ppl.query.view.questionImage.QuestionImageData
import com.welsato.h.model_comm.proto.Model_Common.Image

import java.util.ArrayList

@Keep
data class LiveTutorScheme(
    val solutionId: Long? = 0L,
    val questionId: Long? = 0L,
    val stemText: String? = null,
    val stemImageList: List<QuestionImageData>? = null,
    val selectModelIsNormal: Boolean? = true,
    val isPaymentGuideShow: Boolean? = false,
    val isFromHomeTab: Boolean? = false,
    val imagePath: String? = null,
    val isExample: Boolean? = false,
    val exampleImage: Image? = null,
    val exampleId: Long? = 0L,
) : Parcelable {
    /**
     * Rebuilds an instance by reading values strictly in the sequence writeToParcel produced; it
     * keeps no state of its own.
     */
    class SchemeParcelCreator : Parcelable.Creator<LiveTutorScheme> {
        override fun createFromParcel(parcel: Parcel): LiveTutorScheme {
            // A zero flag means null; otherwise a long follows, so a solutionId of 42 arrives as
            // the int 1 followed by the long 42.
            val solutionId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val questionId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val stemText = parcel.readString()
            // Reads the flag, then the element count, then each element through
            // QuestionImageData.CREATOR; an empty list arrives as 1, 0, which keeps it distinct
            // from null, a single 0.
            val stemImageList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<QuestionImageData>(size).apply {
                    repeat(size) {
                        add(QuestionImageData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Each nullable Boolean uses two ints: false is 1, 0; true is 1, 1; null is a lone 0.
            val selectModelIsNormal = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isPaymentGuideShow = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isFromHomeTab = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val imagePath = parcel.readString()
            val isExample = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            // Read with Java serialization to match writeSerializable below; a written null comes
            // back as null.
            val exampleImage = parcel.readSerializable() as Image?
            val exampleId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            return LiveTutorScheme(
                solutionId = solutionId,
                questionId = questionId,
                stemText = stemText,
                stemImageList = stemImageList,
                selectModelIsNormal = selectModelIsNormal,
                isPaymentGuideShow = isPaymentGuideShow,
                isFromHomeTab = isFromHomeTab,
                imagePath = imagePath,
                isExample = isExample,
                exampleImage = exampleImage,
                exampleId = exampleId
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LiveTutorScheme>(size)

    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery needs in
         * order to find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTutorScheme> = SchemeParcelCreator()
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (solutionId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(solutionId)
        }
        if (questionId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(questionId)
        }
        // writeString encodes null itself, so unlike the numeric fields no presence flag comes
        // before it.
        dest.writeString(stemText)
        if (stemImageList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(stemImageList.size)
            // Each element writes its own fields and receives the same flags.
            stemImageList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (selectModelIsNormal == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (selectModelIsNormal) 1 else 0)
        }
        if (isPaymentGuideShow == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isPaymentGuideShow) 1 else 0)
        }
        if (isFromHomeTab == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isFromHomeTab) 1 else 0)
        }
        dest.writeString(imagePath)
        if (isExample == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isExample) 1 else 0)
        }
        dest.writeSerializable(exampleImage)

        if (exampleId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(exampleId)
        }
    }

}
