/*
 * Stores the four possible images of a question and moves them through an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and QuestionImageDataCreator reads them back
 * in that same order. Changing the order or the encoding on one side alone would misread every
 * field that follows.
 */
package com.ss.android.service.ppl

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pribelor.common.business.utility.tosimage.TosImage
import kotlinx.parcelize.parcelableCreator

/**
 * Stops code shrinking from removing or renaming the class, which the Parcelable machinery looks
 * up by name.
 */
@Keep
data class QuestionImageData(
    val localCreateImageData: LocalImageData?,
    val localHistoryImage: TosImage?,
    val serverCoverImage: TosImage?,
    val serverMarkedImage: TosImage?,
) : Parcelable {
    /**
     * Zero declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks presence: 0 means null and nothing more is written, 1 means the
        // image data follows inline.
        if (localCreateImageData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            localCreateImageData.writeToParcel(parcel, flags)
        }
        // writeParcelable records null itself, so these three fields need no extra flag.
        parcel.writeParcelable(localHistoryImage, flags)
        parcel.writeParcelable(serverCoverImage, flags)
        parcel.writeParcelable(serverMarkedImage, flags)
    }

    class QuestionImageDataCreator : Parcelable.Creator<QuestionImageData> {
        override fun createFromParcel(parcel: Parcel): QuestionImageData {
            // Reads the flag first and calls the LocalImageData creator only when the flag is not
            // 0, then reads the three images with this class's loader.
            return QuestionImageData(
                if (parcel.readInt() == 0) null else parcelableCreator<LocalImageData>().createFromParcel(parcel),
                parcel.readParcelable(QuestionImageData::class.java.classLoader),
                parcel.readParcelable(QuestionImageData::class.java.classLoader),
                parcel.readParcelable(QuestionImageData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<QuestionImageData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionImageData> = QuestionImageDataCreator()
    }
}
