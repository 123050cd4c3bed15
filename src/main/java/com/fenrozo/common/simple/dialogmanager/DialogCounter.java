/*
 * Holds a mutable map from string keys to integer counts, iterated in first-insertion order of
 * keys.
 */
package com.fenrozo.common.simple.dialogmanager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DialogCounter {
  @NotNull
  public final Map<String, Integer> counts = new LinkedHashMap<>();

  public static final class Placeholder {}
}
