/*
 * Holds id bounds 1 and 999999999 and an AtomicInteger counter that starts at the lower bound.
 */
package com.bytedance.rpc.internal;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class IdRange {
  public final int min = 1;
  public final int max = 999999999;
  @NotNull public final AtomicInteger counter = new AtomicInteger(this.min);
}
