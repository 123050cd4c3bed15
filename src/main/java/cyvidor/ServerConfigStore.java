/*
 * Keeps ServerConfig entries, returning the one for a given ServerAPIType and accepting either a
 * whole list or a single config.
 */
package cyvidor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.configuration.model.ServerAPIType;
import ttp.orbu.sdk.configuration.model.ServerConfig;

public interface ServerConfigStore {
   @NotNull
   ServerConfig getServerConfig(@NotNull ServerAPIType apiType);

   void setServerConfigs(@NotNull List<ServerConfig> configs);

   void setServerConfig(@NotNull ServerConfig config);
}
