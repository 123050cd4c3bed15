/*
 * Access to sent-event records by string id: a count, two lookups, an insert returning a long and
 * an update returning an int.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.repository.model.DBEventSent;

public interface SentEventDao {
    int count();

    int countById(@NotNull String id);

    DBEventSent findById(@NotNull String id);

    DBEventSent getById(@NotNull String id);

    long insert(@NotNull DBEventSent value);

    int update(@NotNull DBEventSent value);
}
