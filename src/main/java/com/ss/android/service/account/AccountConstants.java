/*
 * Holds one shared constant, the Kotlin empty list singleton, for account code.
 */
package com.ss.android.service.account;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class AccountConstants {

    public static final @NotNull EmptyList emptyList = EmptyList.INSTANCE;
}
