/*
 * Registers DBEventMapper instances by name and builds an EventEnvelope from a stored DBEvent,
 * which can fail with parse, JSON or message exceptions.
 */
package cyvidor;

import java.text.ParseException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import ttp.orbu.sdk.repository.model.DBEvent;

public interface EventMapperRegistry {
   void registerHandler(@NotNull String name, @NotNull DBEventMapper<?> mapper);

   EventEnvelope<? extends Payload> createEnvelope(@NotNull DBEvent event) throws ParseException, JSONException, MessageException;
}
