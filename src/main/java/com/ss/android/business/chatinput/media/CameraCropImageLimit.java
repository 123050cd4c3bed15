/*
 * Immutable value pairing a picker count with a crop count. Equality, hashing and text form all
 * use both fields, so two limits are equal only when both numbers match.
 */
package com.ss.android.business.chatinput.media;

import org.jetbrains.annotations.NotNull;

public final class CameraCropImageLimit {

    public final int photoPickerMaxCount;

    public final long cropMaxCount;

    public CameraCropImageLimit(int photoPickerMaxCount, long cropMaxCount) {
        this.photoPickerMaxCount = photoPickerMaxCount;
        this.cropMaxCount = cropMaxCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the instanceof check also rules out subclasses, and null fails
        // it.
        if (!(obj instanceof CameraCropImageLimit)) {
            return false;
        }
        CameraCropImageLimit other = (CameraCropImageLimit) obj;
        if (this.photoPickerMaxCount != other.photoPickerMaxCount) {
            return false;
        }
        if (this.cropMaxCount != other.cropMaxCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Limits (3, 3L) hash to 31*3+3 = 96, so swapping which field holds a value changes the
        // hash.
        return (Integer.hashCode(this.photoPickerMaxCount) * 31) + Long.hashCode(this.cropMaxCount);
    }

    @Override
    @NotNull
    public final String toString() {
        return "CameraCropImageLimit(photoPickerMaxCount=" + this.photoPickerMaxCount + ", cropMaxCount=" + this.cropMaxCount + ")";
    }
}
