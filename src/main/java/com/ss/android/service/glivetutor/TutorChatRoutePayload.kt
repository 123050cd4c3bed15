/*
 * Carries the arguments for opening a tutor chat screen through a Parcel. The scene defaults to
 * SECONDARY, and an optional first request travels nested as a TutorChatInputPayload.
 */
package com.ss.android.service.glivetutor

import android.os.Parcel
import android.os.Parcelable

/**
 * Route参数
 */
data class TutorChatRoutePayload(
    val scene: TutorChatScene = TutorChatScene.SECONDARY,
    val initialInputPayload: TutorChatInputPayload? = null,
    val fromPageName: String? = null,
    val searchParentChatId: String? = null,
    val searchChildChatId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scene.name)
        // A 0/1 flag precedes the nested payload, which is written inline with no length. Its
        // reader must consume exactly what its writer wrote, or the later strings will not line
        // up.
        if (initialInputPayload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            initialInputPayload.writeToParcel(dest, flags)
        }
        dest.writeString(fromPageName)
        dest.writeString(searchParentChatId)
        dest.writeString(searchChildChatId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TutorChatRoutePayload> {
            override fun createFromParcel(parcel: Parcel): TutorChatRoutePayload {
                // The scene is stored by name, so a name not found in TutorChatScene makes valueOf
                // throw.
                return TutorChatRoutePayload(
                    scene = TutorChatScene.valueOf(parcel.readString().orEmpty()),
                    initialInputPayload = if (parcel.readInt() == 0) null
                    else TutorChatInputPayload.CREATOR.createFromParcel(parcel),
                    fromPageName = parcel.readString(),
                    searchParentChatId = parcel.readString(),
                    searchChildChatId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TutorChatRoutePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
