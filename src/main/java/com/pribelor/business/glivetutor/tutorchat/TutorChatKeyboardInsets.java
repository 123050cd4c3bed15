/*
 * Immutable snapshot of a bottom inset, a keyboard height and keyboard visibility, compared field
 * by field, so two snapshots match only when all three agree.
 */
package com.pribelor.business.glivetutor.tutorchat;

import org.jetbrains.annotations.NotNull;

public final class TutorChatKeyboardInsets {
    public final int bottomInset;
    public final int keyboardHeight;
    public final boolean keyboardVisible;

    /**
     * No range checks: zero or negative values are stored as given, and nothing ties
     * keyboardVisible to a nonzero height.
     */
    public TutorChatKeyboardInsets(int bottomInset, int keyboardHeight, boolean keyboardVisible) {
        this.bottomInset = bottomInset;
        this.keyboardHeight = keyboardHeight;
        this.keyboardVisible = keyboardVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorChatKeyboardInsets)) {
            return false;
        }
        TutorChatKeyboardInsets tutorChatKeyboardInsets = (TutorChatKeyboardInsets) other;
        return this.bottomInset == tutorChatKeyboardInsets.bottomInset && this.keyboardHeight == tutorChatKeyboardInsets.keyboardHeight && this.keyboardVisible == tutorChatKeyboardInsets.keyboardVisible;
    }

    @Override
    public int hashCode() {
        // Folds with multiplier 31: (20, 300, true) gives ((20*31)+300)*31 + 1 = 920*31 + 1 =
        // 28521.
        int result = ((Integer.hashCode(this.bottomInset) * 31) + Integer.hashCode(this.keyboardHeight)) * 31;
        return result + (this.keyboardVisible ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists fields in declaration order, e.g. TutorChatKeyboardInsets(bottomInset=20,
        // keyboardHeight=300, keyboardVisible=true).
        StringBuilder sb = new StringBuilder();
        sb.append("TutorChatKeyboardInsets(bottomInset=");
        sb.append(this.bottomInset);
        sb.append(", keyboardHeight=");
        sb.append(this.keyboardHeight);
        sb.append(", keyboardVisible=");
        sb.append(this.keyboardVisible);
        sb.append(')');
        return sb.toString();
    }
}
