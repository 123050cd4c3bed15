/*
 * Holds one eagerly created, shared NetworkHolder instance; the class has no other members.
 */
package com.bytedance.hybrid.spark.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkHolder {

    @NotNull
    public static final NetworkHolder instance = new NetworkHolder();
}
