/*
 * Holds session header settings, a header map and the session-id header frequency, cleared
 * together and read back as HeaderSessionData.
 */
package cyvidor;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.configuration.model.SessionIdHeaderFrequency;

public interface SessionConfigStore {
   void setHeaders(@NotNull Map<String, String> headers);

   void setSessionIdHeaderFrequency(@NotNull SessionIdHeaderFrequency frequency);

   void clear();

   @NotNull
   HeaderSessionData get();
}
