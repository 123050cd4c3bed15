/*
 * Immutable value of four pixel insets for the expanded layout: text start and end, the add slot
 * start and the add icon's visual inset. Equality compares the four ints in turn and returns false
 * at the first difference. The hash folds all four with multiplier 31, so equal values always hash
 * alike.
 */
package com.pribelor.common.business.chatinput.view;

import org.jetbrains.annotations.NotNull;

public final class ChatInputExpandedVisualInsets {
    public final int addIconVisualInsetPx;
    public final int addSlotStartPx;
    public final int textEndPx;
    public final int textStartPx;

    /**
     * Arguments go text start, text end, slot start, icon inset, which differs from the field
     * declaration order; all four are ints, so a swapped call still compiles.
     */
    public ChatInputExpandedVisualInsets(
        int textStartPx,
        int textEndPx,
        int addSlotStartPx,
        int addIconVisualInsetPx
    ) {
        this.textStartPx = textStartPx;
        this.textEndPx = textEndPx;
        this.addSlotStartPx = addSlotStartPx;
        this.addIconVisualInsetPx = addIconVisualInsetPx;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChatInputExpandedVisualInsets)) {
            return false;
        }
        ChatInputExpandedVisualInsets other = (ChatInputExpandedVisualInsets) object;
        if (this.textStartPx != other.textStartPx) {
            return false;
        }
        if (this.textEndPx != other.textEndPx) {
            return false;
        }
        if (this.addSlotStartPx != other.addSlotStartPx) {
            return false;
        }
        return this.addIconVisualInsetPx == other.addIconVisualInsetPx;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself; for (1, 2, 3, 4) this gives
        // ((1*31+2)*31+3)*31+4 = 31810, and large inputs wrap silently on int overflow.
        return ((((Integer.hashCode(this.textStartPx) * 31)
            + Integer.hashCode(this.textEndPx)) * 31
            + Integer.hashCode(this.addSlotStartPx)) * 31)
            + Integer.hashCode(this.addIconVisualInsetPx);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ChatInputExpandedVisualInsets(" +
            "textStartPx=" + this.textStartPx + ", " +
            "textEndPx=" + this.textEndPx + ", " +
            "addSlotStartPx=" + this.addSlotStartPx + ", " +
            "addIconVisualInsetPx=" + this.addIconVisualInsetPx + ")";
    }
}
