/*
 * Logging sink with info and error levels, each taking a non-null message.
 */
package com.pribelor.business.concurrent_solving.requester;

import org.jetbrains.annotations.NotNull;

public interface MessageLogger {
    void info(@NotNull String message);
    void error(@NotNull String message);
}
