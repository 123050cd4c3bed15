/*
 * Holds a fixed list of fifteen device model name strings, built once in the order written and
 * exposed read-only through the List interface.
 */
package com.ss.android.infrastructure.settings;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DeviceModelList {

    @NotNull
    public static final List<String> deviceModels = kotlin.collections.CollectionsKt.listOf(new String[]{"SM-A032F", "SM-A032M", "SM-A115M", "CPH2819", "V2430", "V2531", "SM-A025F", "SM-A115F", "SM-A065F", "SM-A065M", "RMX3834", "Infinix X6525", "V2120", "Infinix X6725", "RMX3231"});
}
