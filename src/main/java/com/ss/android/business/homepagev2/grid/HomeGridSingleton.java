/*
 * Provides one eagerly created, shared instance of an otherwise memberless class.
 */
package com.ss.android.business.homepagev2.grid;

import org.jetbrains.annotations.NotNull;

public final class HomeGridSingleton {
    @NotNull
    public static final HomeGridSingleton instance = new HomeGridSingleton();
}
