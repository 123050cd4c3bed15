/*
 * Value type with no fields: every instance equals every other, hashes alike and prints fixed zero
 * values.
 */
package com.pribelor.common.business.chatinput.view;

import org.jetbrains.annotations.NotNull;

public final class ChatInputVoiceWaveformScrollAdvance {

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChatInputVoiceWaveformScrollAdvance)) {
            return false;
        }
        ChatInputVoiceWaveformScrollAdvance other = (ChatInputVoiceWaveformScrollAdvance) object;
        other.getClass();
        // Both operands are the constant 0.0f, so this test never fails and any instance of this
        // class compares equal.
        if (Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        other.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.0f) is 0 and Integer.hashCode(0) is 0, so the hash is always 0.
        return (Float.hashCode(0.0f) * 31) + Integer.hashCode(0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "ChatInputVoiceWaveformScrollAdvance(" +
            "offsetPx=" + 0.0f + ", " +
            "completedSteps=" + 0 + ")";
    }
}
