/*
 * Picks the first strictly positive of two ints and an optional boxed int, falling back to zero.
 */
package com.pribelor.business.glivetutor.tutorchat;

public final class PositiveValueResolver {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    // Returns the first strictly positive value in order, or 0 if none.
    public static int firstPositive(int source, int context, Integer dialog) {
        // For (0, -3, 7) both ints resolve to null and 7 is returned; for (0, 0, null) the result
        // is 0.
        Integer resolve = PositiveValueResolver.resolve(source);
        if (resolve != null) {
            return resolve;
        }
        Integer resolve2 = PositiveValueResolver.resolve(context);
        if (resolve2 != null) {
            return resolve2;
        }
        // A null dialog is skipped; a non-null one is unboxed for the check.
        if (dialog != null) {
            Integer resolve3 = PositiveValueResolver.resolve(dialog);
            if (resolve3 != null) {
                return resolve3;
            }
        }
        return 0;
    }

    /**
     * Boxes positives and maps zero and negatives to null, so null means skip.
     */
    static private Integer resolve(int value) {
        if (value > 0) {
            return Integer.valueOf(value);
        }
        return null;
    }
}
