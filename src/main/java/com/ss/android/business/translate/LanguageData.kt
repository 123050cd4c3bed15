/*
 * Holds one translation language as a description, an origin description, a code and a group key,
 * and makes it Parcelable. writeToParcel and LanguageDataCreator must use the same field order,
 * and CREATOR exposes the creator to Android's Parcel machinery.
 */
package com.ss.android.business.translate

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LanguageData(
    val langDesc: String,
    val originDesc: String,
    val langCode: String,
    val group: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(langDesc)
            writeString(originDesc)
            writeString(langCode)
            writeString(group)
        }
    }

    class LanguageDataCreator : Parcelable.Creator<LanguageData> {
        override fun createFromParcel(parcel: Parcel): LanguageData {
            // Reads the four strings in the order writeToParcel wrote them. A null string makes !!
            // throw rather than build a partial object.
            return LanguageData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LanguageData?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageData> = LanguageDataCreator()
    }
}
