/*
 * Snaps a range end onto the arithmetic progression that starts at value.
 */
package app.math;

public final class StepAligner {
    // Returns the last element reached when stepping from value towards referenceValue.
    public static final int alignToStep(int value, int referenceValue, int step) {
        if (step > 0) {
            if (value < referenceValue) {
                int refMod = referenceValue % step;
                int refRem = refMod < 0 ? refMod + step : refMod;
                int valueMod = value % step;
                int diff = (refRem - (valueMod < 0 ? valueMod + step : valueMod)) % step;
                // Lowers referenceValue to the largest number not above it that is congruent to
                // value modulo step, e.g. value 2, reference 10, step 3: refRem 1, diff -1 then 2,
                // result 8.
                referenceValue -= diff < 0 ? diff + step : diff;
            }
        } else if (step < 0) {
            if (value > referenceValue) {
                int alignStep = -step;
                int valueMod = value % alignStep;
                int valueRem = valueMod < 0 ? valueMod + alignStep : valueMod;
                int refMod = referenceValue % alignStep;
                int diff = (valueRem - (refMod < 0 ? refMod + alignStep : refMod)) % alignStep;
                // Raises referenceValue to the smallest number not below it that is congruent to
                // value modulo -step.
                referenceValue += diff < 0 ? diff + alignStep : diff;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }

        return referenceValue;
    }
}
