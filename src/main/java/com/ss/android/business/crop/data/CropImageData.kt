/*
 * Parcelable result of a crop: the cropped and original image URLs plus the aspect ratio.
 * writeToParcel and the creator must keep the same field order.
 */
package com.ss.android.business.crop.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 裁剪后图片的返回数据
 */
@Keep
data class CropImageData(val croppedUrl: String, // 裁剪后的图片地址
                         val originUrl: String, // 原始图片地址
                         val aspectRatio: Float // 裁剪长宽比
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(croppedUrl)
        parcel.writeString(originUrl)
        parcel.writeFloat(aspectRatio)
    }

    class CropImageDataCreator : Parcelable.Creator<CropImageData> {
        override fun createFromParcel(parcel: Parcel): CropImageData {
            // Reads in write order: two strings, then the float. The non-null fields make the !!
            // assertions hold for parcels written by this class.
            return CropImageData(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat())
        }

        override fun newArray(size: Int): Array<CropImageData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CropImageData> = CropImageDataCreator()
    }
}
