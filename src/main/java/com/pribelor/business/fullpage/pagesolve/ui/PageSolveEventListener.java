/*
 * Receives each reported page solve event as a map of string keys to values.
 */
package com.pribelor.business.fullpage.pagesolve.ui;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface PageSolveEventListener {

    void report(@NotNull Map<String, ? extends Object> eventData);

}
