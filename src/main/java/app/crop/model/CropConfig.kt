/*
 * Parcelable value holding crop screen settings: an optional crop window safe margin, a flag to
 * hide the crop hint, and an optional camera hint text. Equality and hash cover all three fields,
 * and writeToParcel and CREATOR must keep the same field order, with a presence marker written
 * ahead of the nested margin.
 */
package app.crop.model

import android.os.Parcel
import android.os.Parcelable

public class CropConfig : Parcelable {

    @JvmField public val cropWindowSafeMargin: CropWindowSafeMargin?
    @JvmField public val hideCropHint: Boolean
    @JvmField public val cameraHint: String?

    public constructor(cropWindowSafeMargin: CropWindowSafeMargin?, hideCropHint: Boolean, cameraHint: String?) {
        this.cropWindowSafeMargin = cropWindowSafeMargin
        this.hideCropHint = hideCropHint
        this.cameraHint = cameraHint
    }

    /**
     * Defaults: no margin, hint not hidden, no camera hint.
     */
    public constructor() : this(null, false, null)

    public override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CropConfig) {
            return false
        }
        if (cropWindowSafeMargin != other.cropWindowSafeMargin) {
            return false
        }
        if (hideCropHint != other.hideCropHint) {
            return false
        }
        return cameraHint == other.cameraHint
    }

    public override fun hashCode(): Int {
        // Multiplier 31 chains the fields; e.g. no margin, hideCropHint true and no cameraHint
        // give (0*31 + 1)*31 + 0 = 31.
        var result = (cropWindowSafeMargin?.hashCode() ?: 0) * 31
        result = (result + (if (hideCropHint) 1 else 0)) * 31
        return result + (cameraHint?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        return "CropConfig(cropWindowSafeMargin=$cropWindowSafeMargin, hideCropHint=$hideCropHint, cameraHint=$cameraHint)"
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 marker comes first so the reader knows whether the three nested margin ints
        // follow; null writes only the 0.
        if (cropWindowSafeMargin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cropWindowSafeMargin!!.writeToParcel(out, flags)
        }
        out.writeInt(if (hideCropHint) 1 else 0)
        out.writeString(cameraHint)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CropConfig> = object : Parcelable.Creator<CropConfig> {
            override fun createFromParcel(parcel: Parcel): CropConfig {
                // Kotlin evaluates arguments left to right, so the reads happen in exactly the
                // order writeToParcel wrote them.
                return CropConfig(
                    if (parcel.readInt() == 0) null else CropWindowSafeMargin.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CropConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
