/*
 * Describes a picked file by path, name, size in kilobytes, optional key, MIME type and optional
 * page count, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.ss.common.imagepicker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GetFileResult(
    val path: String,
    val name: String,
    val sizeKB: Float,
    val key: String? = null,
    val mineType: String = "",
    val pageSize: Int? = 0
):Parcelable {

    companion object CREATOR : Parcelable.Creator<GetFileResult> {
        override fun createFromParcel(parcel: Parcel): GetFileResult {
            // Reads must match writeToParcel's order exactly, and the non-null asserts rely on
            // path, name and mineType never being written as null.
            return GetFileResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString()!!,
                // a leading 0 marks a missing page size
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<GetFileResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(path)
            writeString(name)
            writeFloat(sizeKB)
            writeString(key)
            writeString(mineType)
            // A flag int comes first so null can be told apart from a real count, even a count of
            // zero.
            if (pageSize == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pageSize)
            }
        }
    }

    val pathWithoutFilePrefix: String get() = path.removePrefix("file:///")
}
