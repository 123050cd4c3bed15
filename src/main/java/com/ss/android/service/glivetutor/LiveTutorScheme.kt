/*
 * Parcelable data class that carries the arguments for opening a live tutor page, such as question
 * and solution ids, stem text and images, example data and the entry source. writeToParcel and
 * ParcelCreator are a hand-written pair: the reader must take the fields in exactly the order the
 * writer puts them, or every later field is misread. Each nullable primitive is written as a
 * presence int followed by its value only when present. Android rebuilds the object through the
 * static CREATOR field.
 */
package com.ss.android.service.glivetutor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.welsato.h.model_comm.proto.Model_Common
import com.ss.android.service.ppl.InitImageData
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

@Keep
data class LiveTutorScheme(
    val solutionId: Long? = 0,
    val questionId: Long? = 0,
    val stemText: String? = null,
    val stemImageList: List<InitImageData>? = null,
    val selectModelIsNormal: Boolean? = true,
    val isPaymentGuideShow: Boolean? = false,
    val imagePath: String? = null,
    // 是否题例场景
    val isExample: Boolean? = false,
    // 题例的图和id
    val exampleImage: Model_Common.Image? = null,
    val exampleId: Long? = 0,
    val entrance: String? = null,
    val tutorFrom: Int? = null,
    val aiTutorChatId: String? = null,
    val trackSource: String? = null,
) : Parcelable {

    /**
     * True only when the chat id has non-whitespace text; for example "abc" gives true, while null
     * or "  " gives false.
     */
    val isAiTutorChatUpgrade: Boolean
        get() = !aiTutorChatId.isNullOrBlank()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag pattern: null writes only 0; solutionId = 5 writes 1, then 5L.
        out.writeInt(if (solutionId != null) 1 else 0)
        if (solutionId != null) {
            out.writeLong(solutionId)
        }
        out.writeInt(if (questionId != null) 1 else 0)
        if (questionId != null) {
            out.writeLong(questionId)
        }
        // Strings need no flag because writeString already handles null.
        out.writeString(stemText)
        // Writes a flag, then the size, then each element via its own writeToParcel; an empty list
        // writes 1 and 0.
        out.writeInt(if (stemImageList != null) 1 else 0)
        if (stemImageList != null) {
            out.writeInt(stemImageList.size)
            stemImageList.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (selectModelIsNormal != null) 1 else 0)
        if (selectModelIsNormal != null) {
            // Booleans are written as ints: true becomes 1, false becomes 0.
            out.writeInt(if (selectModelIsNormal) 1 else 0)
        }
        out.writeInt(if (isPaymentGuideShow != null) 1 else 0)
        if (isPaymentGuideShow != null) {
            out.writeInt(if (isPaymentGuideShow) 1 else 0)
        }
        out.writeString(imagePath)
        out.writeInt(if (isExample != null) 1 else 0)
        if (isExample != null) {
            out.writeInt(if (isExample) 1 else 0)
        }
        // Written as Serializable, so Model_Common.Image must implement Serializable for this call
        // to compile.
        out.writeSerializable(exampleImage)
        out.writeInt(if (exampleId != null) 1 else 0)
        if (exampleId != null) {
            out.writeLong(exampleId)
        }
        out.writeString(entrance)
        out.writeInt(if (tutorFrom != null) 1 else 0)
        if (tutorFrom != null) {
            out.writeInt(tutorFrom)
        }
        out.writeString(aiTutorChatId)
        out.writeString(trackSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<LiveTutorScheme> {
        override fun createFromParcel(parcel: Parcel): LiveTutorScheme {
            // hasLong0 is true when the flag is 0, which means the value is absent and solutionId
            // becomes null.
            val hasLong0 = parcel.readInt() == 0
            val solutionId = if (hasLong0) null else parcel.readLong()
            val hasLong1 = parcel.readInt() == 0
            val questionId = if (hasLong1) null else parcel.readLong()
            val stemText = parcel.readString()
            val hasArrayList = parcel.readInt() == 0
            val stemImageList = if (hasArrayList) {
                null
            } else {
                // Pre-sizes the list with the count written at 179, then reads exactly that many
                // elements.
                val size: Int = parcel.readInt()
                ArrayList<InitImageData>(size).apply {
                    for(i in 0 until size) {
                        // Uses InitImageData's creator, so its read order must match its
                        // writeToParcel called at 181.
                        add(parcelableCreator<InitImageData>().createFromParcel(parcel))
                    }
                }
            }
            val hasBoolean0 = parcel.readInt() == 0
            // Any non-zero int reads back as true, matching the 1 written for true.
            val selectModelIsNormal = if (hasBoolean0) null else parcel.readInt() != 0
            val hasBoolean1 = parcel.readInt() == 0
            val isPaymentGuideShow = if (hasBoolean1) null else parcel.readInt() != 0
            val imagePath = parcel.readString()
            val hasBoolean2 = parcel.readInt() == 0
            val isExample = if (hasBoolean2) null else parcel.readInt() != 0
            // Null survives the round trip; the cast trusts that the serialized object is a
            // Model_Common.Image.
            val exampleImage = parcel.readSerializable() as Model_Common.Image?
            val hasLong2 = parcel.readInt() == 0
            val exampleId = if (hasLong2) null else parcel.readLong()
            val entrance = parcel.readString()
            val hasInt = parcel.readInt() == 0
            val tutorFrom = if (hasInt) null else parcel.readInt()
            val aiTutorChatId = parcel.readString()
            val trackSource = parcel.readString()
            // Passes arguments by position, so they must stay in constructor order.
            return LiveTutorScheme(
                solutionId,
                questionId,
                stemText,
                stemImageList,
                selectModelIsNormal,
                isPaymentGuideShow,
                imagePath,
                isExample,
                exampleImage,
                exampleId,
                entrance,
                tutorFrom,
                aiTutorChatId,
                trackSource,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LiveTutorScheme?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LiveTutorScheme> = ParcelCreator()
    }
}
