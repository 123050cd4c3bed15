/*
 * Holds a user record in Parcelable form and converts it to and from TtpUser. The region status is
 * stored as its enum name, or an empty string when absent, and is turned back into a value by
 * Jurisdiction.parse. When converting back, exRegions is copied into a new mutable list.
 * writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same order.
 */
package ttp.orbu.sdk.repository.model

import android.os.Parcel
import android.os.Parcelable
import cyvidor.Jurisdiction
import cyvidor.TtpUser

data class DBUser(
    @JvmField val userId: String,
    @JvmField val deviceId: String,
    @JvmField val region: String,
    @JvmField val lastUpdateTime: Long,
    @JvmField val clientIdentifier: String,
    @JvmField val regionStatus: String = "",
    @JvmField val exRegions: List<String> = listOf(),
    @JvmField val activated: Boolean
) : Parcelable {

    companion object {
        internal fun fromUserRecord(user: TtpUser): DBUser =
            DBUser(
                userId = user.userId,
                deviceId = user.deviceId,
                region = user.region,
                lastUpdateTime = user.lastUpdateTime,
                clientIdentifier = user.clientIdentifier,
                regionStatus = user.regionStatus?.name ?: "",
                exRegions = user.exRegions,
                activated = user.activated
            )

        @JvmField
        val CREATOR: Parcelable.Creator<DBUser> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<DBUser> {

        /**
         * Reads fields by position in the order writeToParcel writes them, so a null string or
         * list read from the parcel throws at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = DBUser(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<DBUser?> = arrayOfNulls(size)
    }

    internal fun toUserRecord() = TtpUser(
        userId = userId,
        deviceId = deviceId,
        region = region,
        lastUpdateTime = lastUpdateTime,
        clientIdentifier = clientIdentifier,
        exRegions = exRegions.toMutableList(),
        regionStatus = Jurisdiction.parse(regionStatus),
        activated = activated
    )


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(userId)
            writeString(deviceId)
            writeString(region)
            writeLong(lastUpdateTime)
            writeString(clientIdentifier)
            writeString(regionStatus)
            writeStringList(exRegions)
            // The boolean is written as 1 or 0 because createFromParcel reads it back with readInt
            // and treats any non-zero value as true.
            writeInt(if (activated) 1 else 0)
        }
    }
}
