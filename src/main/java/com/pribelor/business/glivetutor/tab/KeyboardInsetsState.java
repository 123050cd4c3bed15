/*
 * Immutable value pairing keyboard visibility with a height; equality, hashing and text all use
 * both fields.
 */
package com.pribelor.business.glivetutor.tab;

import org.jetbrains.annotations.NotNull;

public final class KeyboardInsetsState {
    public final int height;
    public final boolean visible;

    /**
     * Takes visible before height, the reverse of the field declaration order.
     */
    public KeyboardInsetsState(boolean visible, int height) {
        this.visible = visible;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardInsetsState)) {
            return false;
        }
        KeyboardInsetsState keyboardInsetsState = (KeyboardInsetsState) other;
        return this.visible == keyboardInsetsState.visible && this.height == keyboardInsetsState.height;
    }

    @Override
    public int hashCode() {
        // Visibility counts as 1 or 0, so (true, 300) hashes to 31 + 300 = 331 and (false, 300) to
        // 300.
        int visibleHash = this.visible ? 1 : 0;
        return (visibleHash * 31) + Integer.hashCode(this.height);
    }

    @Override
    @NotNull
    public String toString() {
        // Produces text such as KeyboardInsetsState(visible=true, height=300).
        StringBuilder sb = new StringBuilder();
        sb.append("KeyboardInsetsState(visible=");
        sb.append(this.visible);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }
}
