/*
 * Immutable value holding four padding sizes, with equality, hash and string form built from all
 * four.
 */
package com.ss.android.common.utility.edgetoedge;

import org.jetbrains.annotations.NotNull;

public final class InitialPadding {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another InitialPadding whose four sides all match; the class is final, so
        // no subclass can share equality.
        if (this == other) {
            return true;
        } else if (!(other instanceof InitialPadding)) {
            return false;
        } else {
            InitialPadding padding = (InitialPadding) other;
            if (this.left != padding.left) {
                return false;
            } else if (this.top != padding.top) {
                return false;
            } else if (this.right != padding.right) {
                return false;
            } else {
                return this.bottom == padding.bottom;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the sides in order with multiplier 31: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 =
        // 31810.
        return ((Integer.hashCode(this.left) * 31 + Integer.hashCode(this.top)) * 31
                + Integer.hashCode(this.right)
        ) * 31 + Integer.hashCode(this.bottom);
    }

    @Override
    @NotNull
    public final String toString() {
        // For (1, 2, 3, 4) this yields InitialPadding(left=1, top=2, right=3, bottom=4).
        return "InitialPadding(left=" + this.left
                + ", top=" + this.top
                + ", right=" + this.right
                + ", bottom=" + this.bottom
                + ')';
    }
}
