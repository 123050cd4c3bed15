package com.pribelor.business.galrotro;

import java.util.List;

import kotlin.collections.x_2;

import org.jetbrains.annotations.NotNull;

public final class GalroTroConfig {

    /**
     * Every step id, 0 through 4, in ascending order.
     */
    @NotNull
    public static final List<Integer> ALL_STEPS = x_2.j(new Integer[]{0, 1, 2, 3, 4});
}
