/*
 * Immutable value pairing two flags: whether the expanded layout is used, and whether expansion
 * already happened in the current text session. Equality, hashing and text output each cover both
 * flags, so two instances with the same flags compare equal and hash alike.
 */
package com.pribelor.common.business.chatinput.view;

import org.jetbrains.annotations.NotNull;

public final class ChatInputComposerModeResolution {
    public final boolean hasExpandedForCurrentTextSession;
    public final boolean usesExpandedLayout;

    /**
     * Arguments run layout flag first, then session flag, the reverse of the field declaration
     * order; both are boolean, so swapping them still compiles.
     */
    public ChatInputComposerModeResolution(boolean usesExpandedLayout, boolean hasExpandedForCurrentTextSession) {
        this.usesExpandedLayout = usesExpandedLayout;
        this.hasExpandedForCurrentTextSession = hasExpandedForCurrentTextSession;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChatInputComposerModeResolution)) {
            return false;
        }
        ChatInputComposerModeResolution other = (ChatInputComposerModeResolution) object;
        if (this.usesExpandedLayout != other.usesExpandedLayout) {
            return false;
        }
        return this.hasExpandedForCurrentTextSession == other.hasExpandedForCurrentTextSession;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 0 or 1, so the only possible hashes are 0, 1, 31 and 32; the layout flag
        // alone gives 31, and both flags give 32.
        int addend = this.usesExpandedLayout ? 1 : 0;
        return (addend * 31) + (this.hasExpandedForCurrentTextSession ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ChatInputComposerModeResolution(" +
            "usesExpandedLayout=" + this.usesExpandedLayout + ", " +
            "hasExpandedForCurrentTextSession=" + this.hasExpandedForCurrentTextSession + ")";
    }
}
