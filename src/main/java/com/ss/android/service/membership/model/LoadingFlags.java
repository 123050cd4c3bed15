/*
 * Immutable triple of flags that show whether the plus configuration, the three-day eligibility
 * and the equity-package eligibility are still loading. It has value semantics across equals,
 * hashCode and toString. copy$default builds a changed copy and uses a mask to choose which fields
 * keep the source value. isAnyLoading reduces the three flags to a single loading state.
 */
package com.ss.android.service.membership.model;

import org.jetbrains.annotations.NotNull;

public final class LoadingFlags {

    public final boolean plusConfIsLoading;
    public final boolean threeDayEligibilityIsLoading;
    public final boolean equityPkgEligibilityIsLoading;

    public LoadingFlags(boolean plusConfIsLoading, boolean threeDayEligibilityIsLoading, boolean equityPkgEligibilityIsLoading) {
        this.plusConfIsLoading = plusConfIsLoading;
        this.threeDayEligibilityIsLoading = threeDayEligibilityIsLoading;
        this.equityPkgEligibilityIsLoading = equityPkgEligibilityIsLoading;
    }

    // Each set bit in mask keeps the corresponding value of flags
    public static LoadingFlags copy$default(LoadingFlags flags, boolean plusConf, boolean threeDayEligibility, boolean equityPkgEligibility, int mask) {
        // Example: mask 5 sets bits 1 and 4, so plusConf and equityPkgEligibility come from flags
        // and threeDayEligibility comes from the argument. Bits above 4 have no effect.
        if ((mask & 1) != 0) {
            plusConf = flags.plusConfIsLoading;
        }

        if ((mask & 2) != 0) {
            threeDayEligibility = flags.threeDayEligibilityIsLoading;
        }

        if ((mask & 4) != 0) {
            equityPkgEligibility = flags.equityPkgEligibilityIsLoading;
        }

        return new LoadingFlags(plusConf, threeDayEligibility, equityPkgEligibility);
    }

    /**
     * True when at least one of the three loads is still pending; false only when all three are
     * false.
     */
    public final boolean isAnyLoading() {
       return (plusConfIsLoading || threeDayEligibilityIsLoading || equityPkgEligibilityIsLoading);
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance returns true at once. Null or another type fails the instanceof test and
        // returns false, and otherwise each field is compared in order.
        if (this != other) {
            if (other instanceof LoadingFlags) {
                LoadingFlags flags = (LoadingFlags) other;
                if (this.plusConfIsLoading != flags.plusConfIsLoading) {
                    return false;
                } else if (this.threeDayEligibilityIsLoading != flags.threeDayEligibilityIsLoading) {
                    return false;
                } else {
                    return this.equityPkgEligibilityIsLoading == flags.equityPkgEligibilityIsLoading;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Computes a*961 + b*31 + c with each flag as 0 or 1, so the eight combinations give eight
        // distinct hashes. All true gives (31+1)*31+1 = 993.
        int result = (this.plusConfIsLoading ? 1 : 0) * 31;
        result = (result + (this.threeDayEligibilityIsLoading ? 1 : 0)) * 31;
        return result + (this.equityPkgEligibilityIsLoading ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        // The printed labels differ from the field names: the class is shown as LoadingFlag and
        // each field gets an AfterForceClear suffix, so search logs by these labels.
        return "LoadingFlag(plusConfIsLoadingAfterForceClear=" + this.plusConfIsLoading + ", threeDayEligibilityIsLoadingAfterForceClear=" + this.threeDayEligibilityIsLoading + ", equityPkgEligibilityISLoadingAfterForceClear=" + this.equityPkgEligibilityIsLoading + ")";
    }
}
