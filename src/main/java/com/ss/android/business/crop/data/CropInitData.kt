/*
 * Parcelable set of inputs for the crop page. Nullable percents are written as an int flag (0 for
 * null, 1 for present) followed by the float only when present. The creator reads fields in
 * exactly that order, so a new field has to be added at the same spot on both sides.
 */
package com.ss.android.business.crop.data

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.crop.model.CropConfig

@Keep
data class CropInitData(
    val imageUrl: String,
    val questionDetectorRect: Rect?,
    /** 裁剪区域顶部比例 */
    val cropRectTopPercent: Float?,
    /** 裁剪区域底部比例 */
    val cropRectBottomPercent: Float?,
    val cropConfig: CropConfig? = null,
    val sessionId: String? = null,
    val captureId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeParcelable(questionDetectorRect, flags)
        // The flag is needed because a float alone cannot carry null.
        if (cropRectTopPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(cropRectTopPercent)
        }
        if (cropRectBottomPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(cropRectBottomPercent)
        }
        parcel.writeParcelable(cropConfig, flags)
        parcel.writeString(sessionId)
        parcel.writeString(captureId)
    }

    class CropInitDataCreator : Parcelable.Creator<CropInitData> {
        override fun createFromParcel(parcel: Parcel): CropInitData {
            // Each readInt flag decides whether a float follows. Both Parcelables are loaded with
            // this class's class loader.
            return CropInitData(parcel.readString()!!,
                    parcel.readParcelable(CropInitData::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readParcelable(CropInitData::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CropInitData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CropInitData> = CropInitDataCreator()
    }
}
