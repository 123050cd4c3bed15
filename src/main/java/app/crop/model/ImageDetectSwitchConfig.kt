/*
 * Parcelable set of four boolean switches, all false by default, compared and hashed by every
 * switch and parcelled as one int each in declaration order. Writer and CREATOR must list the
 * switches in the same order, since the parcel carries no names.
 */
package app.crop.model

import android.os.Parcel
import android.os.Parcelable

public class ImageDetectSwitchConfig : Parcelable {

    @JvmField public val forceDisableScene: Boolean
    @JvmField public val forceNoServerCrop: Boolean
    @JvmField public val forceDisableOrientation: Boolean
    @JvmField public val forcePassBlurSceneDark: Boolean

    public constructor(
        forceDisableScene: Boolean,
        forceNoServerCrop: Boolean,
        forceDisableOrientation: Boolean,
        forcePassBlurSceneDark: Boolean
    ) {
        this.forceDisableScene = forceDisableScene
        this.forceNoServerCrop = forceNoServerCrop
        this.forceDisableOrientation = forceDisableOrientation
        this.forcePassBlurSceneDark = forcePassBlurSceneDark
    }

    /**
     * Default has every switch off.
     */
    public constructor() : this(false, false, false, false)

    /**
     * 0 means none of the flattened fields is a file descriptor.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageDetectSwitchConfig) {
            return false
        }
        if (forceDisableScene != other.forceDisableScene) {
            return false
        }
        if (forceNoServerCrop != other.forceNoServerCrop) {
            return false
        }
        if (forceDisableOrientation != other.forceDisableOrientation) {
            return false
        }
        return forcePassBlurSceneDark == other.forcePassBlurSceneDark
    }

    public override fun hashCode(): Int {
        // Each true switch adds 1 before the next multiply: all false gives 0, all true gives ((31
        // + 1)*31 + 1)*31 + 1 = 30784, and only forceDisableScene true gives 31*31*31 = 29791.
        var result = (if (forceDisableScene) 1 else 0) * 31
        result = (result + (if (forceNoServerCrop) 1 else 0)) * 31
        result = (result + (if (forceDisableOrientation) 1 else 0)) * 31
        return result + (if (forcePassBlurSceneDark) 1 else 0)
    }

    public override fun toString(): String {
        return "ImageDetectSwitchConfig(forceDisableScene=$forceDisableScene, forceNoServerCrop=$forceNoServerCrop" +
                ", forceDisableOrientation=$forceDisableOrientation, forcePassBlurSceneDark=$forcePassBlurSceneDark)"
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go out as 1 or 0 because the reader turns each int back with != 0; keep this
        // order in step with CREATOR.
        out.writeInt(if (forceDisableScene) 1 else 0)
        out.writeInt(if (forceNoServerCrop) 1 else 0)
        out.writeInt(if (forceDisableOrientation) 1 else 0)
        out.writeInt(if (forcePassBlurSceneDark) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ImageDetectSwitchConfig> = object : Parcelable.Creator<ImageDetectSwitchConfig> {
            override fun createFromParcel(parcel: Parcel): ImageDetectSwitchConfig {
                // Any nonzero int reads as true; arguments are evaluated left to right, so the
                // four reads match the four writes.
                return ImageDetectSwitchConfig(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ImageDetectSwitchConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
