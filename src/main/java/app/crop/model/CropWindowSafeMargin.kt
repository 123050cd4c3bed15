/*
 * Parcelable value of three integer margins (horizontal, top, bottom) for the crop window,
 * compared and hashed by all three and flattened to a parcel as three ints in declaration order.
 */
package app.crop.model

import android.os.Parcel
import android.os.Parcelable

public class CropWindowSafeMargin : Parcelable {

    @JvmField public val horizontalMarginDp: Int
    @JvmField public val topMarginDp: Int
    @JvmField public val bottomMarginDp: Int

    /**
     * No-arg default: horizontal margin 14, top and bottom 0.
     */
    public constructor() : this(14, 0, 0)

    public constructor(horizontalMarginDp: Int, topMarginDp: Int, bottomMarginDp: Int) {
        this.horizontalMarginDp = horizontalMarginDp
        this.topMarginDp = topMarginDp
        this.bottomMarginDp = bottomMarginDp
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CropWindowSafeMargin) {
            return false
        }
        if (horizontalMarginDp != other.horizontalMarginDp) {
            return false
        }
        if (topMarginDp != other.topMarginDp) {
            return false
        }
        return bottomMarginDp == other.bottomMarginDp
    }

    public override fun hashCode(): Int {
        // Int.hashCode is the value itself, so the default (14, 0, 0) hashes to (14*31 + 0)*31 + 0
        // = 13454.
        return (horizontalMarginDp.hashCode() * 31 + topMarginDp.hashCode()) * 31 + bottomMarginDp.hashCode()
    }

    public override fun toString(): String {
        return "CropWindowSafeMargin(horizontalMarginDp=$horizontalMarginDp, topMarginDp=$topMarginDp, bottomMarginDp=$bottomMarginDp)"
    }

    /**
     * No presence marker here; CropConfig writes its own before calling this, and the three ints
     * must stay in the order CREATOR reads them.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(horizontalMarginDp)
        out.writeInt(topMarginDp)
        out.writeInt(bottomMarginDp)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CropWindowSafeMargin> = object : Parcelable.Creator<CropWindowSafeMargin> {
            override fun createFromParcel(parcel: Parcel): CropWindowSafeMargin {
                // Arguments are evaluated left to right, matching the write order horizontal, top,
                // bottom.
                return CropWindowSafeMargin(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<CropWindowSafeMargin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
