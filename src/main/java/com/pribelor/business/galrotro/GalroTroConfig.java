/*
 * Holds the fixed ordered list of step values 0 to 4, read-only as built by listOf.
 */
package com.pribelor.business.galrotro;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class GalroTroConfig {

    @NotNull
    public static final List<Integer> ALL_STEPS = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 4});
}
