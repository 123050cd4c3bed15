/*
 * Holds one grade option, a numeric key and its label, and parcels it so a list can travel in the
 * dialog's arguments.
 */
package com.ss.android.business.crop.dialog

import android.os.Parcel
import android.os.Parcelable

class GradeItem(val gradeKey: Long, val gradeStr: String) : Parcelable {

  constructor() : this(-1, "")

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(gradeKey)
    parcel.writeString(gradeStr)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<GradeItem> {

    override fun createFromParcel(parcel: Parcel): GradeItem {
      // The fields are read in the same order, long then string, that writeToParcel writes them.
      return GradeItem(parcel.readLong(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<GradeItem?> {
      return arrayOfNulls(size)
    }
  }
}
