/*
 * Describes one attachment of a tutor chat request and parcels it field by field.
 * TutorChatInputPayload writes and reads these records inline within its own parcel and builds
 * their JSON itself. Optional image dimensions need extra handling in the parcel because Parcel
 * has no nullable int.
 */
package com.ss.android.service.glivetutor

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 *  资源信息
 */
data class TutorChatResourceInfo(
    val resourceFileType: Int,
    val resourceUri: String?,
    val resourceText: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val resourceUrl: String?,
    val resourceThumbnailUrl: String?,
    val showPath: String?
): Parcelable{
    /**
     * This constructor is for callers that supply no text and no type; it delegates with
     * resourceFileType 1 and resourceText null.
     */
    constructor(
        resourceUri: String?,
        imageWidth: Int?,
        imageHeight: Int?,
        resourceUrl: String?,
        resourceThumbnailUrl: String?,
        showPath: String?
    ) : this(
            resourceFileType = 1,
            resourceUri = resourceUri,
            resourceText = null,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            resourceUrl = resourceUrl,
            resourceThumbnailUrl = resourceThumbnailUrl,
            showPath = showPath
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resourceFileType)
        dest.writeString(resourceUri)
        dest.writeString(resourceText)
        // Parcel.writeInt needs a non-null Int, so each optional dimension is written as a 0/1
        // presence flag, followed by the value when present. A null therefore takes one int and a
        // value takes two.
        if (imageWidth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageWidth)
        }
        if (imageHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageHeight)
        }
        dest.writeString(resourceUrl)
        dest.writeString(resourceThumbnailUrl)
        dest.writeString(showPath)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TutorChatResourceInfo> {
            // Named arguments are evaluated in the order written, which matches the write order.
            // For each dimension, the flag read first decides whether a second int is consumed.
            override fun createFromParcel(parcel: Parcel): TutorChatResourceInfo {
                return TutorChatResourceInfo(
                    resourceFileType = parcel.readInt(),
                    resourceUri = parcel.readString(),
                    resourceText = parcel.readString(),
                    imageWidth = if (parcel.readInt() == 0) null else parcel.readInt(),
                    imageHeight = if (parcel.readInt() == 0) null else parcel.readInt(),
                    resourceUrl = parcel.readString(),
                    resourceThumbnailUrl = parcel.readString(),
                    showPath = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TutorChatResourceInfo?> {
                return arrayOfNulls(size)
            }
        }

        private fun JSONObject.putIfNotEmpty(name: String, value: String?) {
            if (!value.isNullOrBlank()) {
                put(name, value)
            }
        }
    }
}
