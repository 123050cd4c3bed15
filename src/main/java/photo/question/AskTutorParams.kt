/*
 * Carries a subject pair, a grade key and an optional list of Long keys between Android
 * components. It writes them to a Parcel and rebuilds them through the CREATOR field in the same
 * field order.
 */
package photo.question

import android.os.Parcel
import android.os.Parcelable

data class AskTutorParams(
    val knowledgeKey: List<Long>?,
    val subSubject: Int,
    val mainSubject: Int,
    val gradeKey: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 1 or 0 marks whether the list is present, so null and empty stay distinct:
        // null writes only 0, while an empty list writes 1 then size 0.
        knowledgeKey?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (key in it) {
                out.writeLong(key)
            }

        } ?: out.writeInt(0)
        out.writeInt(subSubject)
        out.writeInt(mainSubject)
        out.writeLong(gradeKey)
    }

    class AskTutorParamsCreator : Parcelable.Creator<AskTutorParams> {
        override fun createFromParcel(parcel: Parcel): AskTutorParams {
            var ids: ArrayList<Long>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ids = ArrayList(size)
                for (i in 0 until size) {
                    ids.add(parcel.readLong())
                }
            }
            // Reads must follow the write order exactly (int, int, long), or every later value
            // shifts.
            val subSubject = parcel.readInt()
            val mainSubject = parcel.readInt()
            val gradeKey = parcel.readLong()
            return AskTutorParams(
                knowledgeKey = ids,
                subSubject = subSubject,
                mainSubject = mainSubject,
                gradeKey = gradeKey
            )
        }

        override fun newArray(size: Int): Array<AskTutorParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = AskTutorParamsCreator()
    }
}
