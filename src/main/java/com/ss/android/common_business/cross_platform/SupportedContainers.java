/*
 * Exposes one public static ArrayList holding three container type names, built once when the
 * class loads.
 */
package com.ss.android.common_business.cross_platform;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * defines the supported container types
 */
public final class SupportedContainers {
    @NotNull
    public static final ArrayList<String> supportedContainers = CollectionsKt.arrayListOf("lynxview", "lynxview_popup", "webview_popup");
}
