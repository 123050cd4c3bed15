/*
 * Immutable pair of experiment switches, enabled and showAnswerMode, with value equality over both
 * fields; DEFAULT has both switched off.
 */
package com.pribelor.business.glivetutor.tutorchat;

import org.jetbrains.annotations.NotNull;

public final class ExperimentState {
    public final boolean enabled;
    public final boolean showAnswerMode;

    @NotNull
    public static final ExperimentState DEFAULT = new ExperimentState(false, false);

    public ExperimentState(boolean enabled, boolean showAnswerMode) {
        this.enabled = enabled;
        this.showAnswerMode = showAnswerMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExperimentState)) {
            return false;
        }
        ExperimentState experimentState = (ExperimentState) other;
        return this.enabled == experimentState.enabled && this.showAnswerMode == experimentState.showAnswerMode;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, so the four combinations hash to 0, 1, 31 and 32, all
        // distinct.
        int result = (this.enabled ? 1 : 0) * 31;
        return result + (this.showAnswerMode ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text label is TutorChatExperimentState, so DEFAULT prints
        // TutorChatExperimentState(enabled=false, showAnswerMode=false).
        sb.append("TutorChatExperimentState(enabled=");
        sb.append(this.enabled);
        sb.append(", showAnswerMode=");
        sb.append(this.showAnswerMode);
        sb.append(')');
        return sb.toString();
    }

    public static final class Placeholder {
    }
}
