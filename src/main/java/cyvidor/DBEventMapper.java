/*
 * Contract that turns a stored DBEvent row into a typed event envelope and may fail on parsing,
 * JSON or message errors.
 */
package cyvidor;

import java.text.ParseException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import ttp.orbu.sdk.repository.model.DBEvent;

public interface DBEventMapper<T extends EventEnvelope<? extends Payload>> {
    @NotNull
    T map(@NotNull DBEvent event) throws ParseException, JSONException, MessageException;
}
