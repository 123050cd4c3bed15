/*
 * Holds one song's metadata and can cross component or process boundaries inside a Parcel.
 * writeToParcel and createFromParcel must keep the same field order. That order is the nine
 * strings and the boolean in constructor order, then a presence flag for rawRes. Changing one side
 * without the other would shift every later field.
 */
package com.ss.android.service.music

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MediaData(
    val name: String = "", //歌曲名
    val author: String = "",//歌曲作者
    var localUrl: String = "",//本地地址
    val coverUri: String = "",//歌曲封面
    val copyRightDescription: String = "",//歌曲版权说明
    val copyRightUrl: String = "",//版权说明链接
    val inRaw: Boolean = false,//是否在raw文件夹能找到
    val serverUrl: String = "",//服务端下发的url地址
    val serverUri: String = "",//服务端下发的uri
    val rawRes: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MediaData> {
        override fun createFromParcel(parcel: Parcel): MediaData {
            // The non-null assertions throw if any string slot holds null. Data written by
            // writeToParcel never does, because every string property is non-null.
            return MediaData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<MediaData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(author)
        parcel.writeString(localUrl)
        parcel.writeString(coverUri)
        parcel.writeString(copyRightDescription)
        parcel.writeString(copyRightUrl)
        // The boolean is stored as an int, and createFromParcel reads any non-zero value back as
        // true.
        parcel.writeInt(if (inRaw) 1 else 0)
        parcel.writeString(serverUrl)
        parcel.writeString(serverUri)
        // A 0/1 presence flag comes first, and the value follows only when present. For example,
        // rawRes=5 writes 1 then 5, while null writes only 0.
        if (rawRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rawRes)
        }
    }
}
