/*
 * Single shared key-value store kept in the preferences file named by the constructor.
 */
package com.ss.android.business.tiangong.loader;

import com.ss.android.common.utility.kv.HSharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class TiangongDisplayCountPreferences extends HSharedPreferences {
    @NotNull
    public static final TiangongDisplayCountPreferences INSTANCE = new TiangongDisplayCountPreferences();

    public TiangongDisplayCountPreferences() {
        super("TiangongDisplayCountSP");
    }
}
