/*
 * Keeps server configs seeded from a GeneralConfig. Lookups fall back to a default ServerConfig
 * for the requested type.
 */
package cyvidor

import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.ServerAPIType
import ttp.orbu.sdk.configuration.model.ServerConfig

class ServerConfigRepository(config: GeneralConfig?): ServerConfigStore {

    private var serverConfigs = config?.serverConfigs
    override fun getServerConfig(type: ServerAPIType): ServerConfig {
        // The first match wins when names repeat.
        return  serverConfigs?.firstOrNull { it.name==type } ?: ServerConfig(type)
    }

    override fun setServerConfigs(serverConfigs: List<ServerConfig>) {
        this.serverConfigs = serverConfigs
    }

    /**
     * A same-named entry is replaced, a new name is appended, and a null list becomes a one-item
     * list. Each path assigns a new list.
     */
    override fun setServerConfig(serverConfig: ServerConfig) {
        serverConfigs?.let {
            if (it.any { it.name == serverConfig.name }) {
                serverConfigs = it.map {
                    if (it.name == serverConfig.name)
                        serverConfig
                    else
                        it
                }
            } else {
                serverConfigs = it.toMutableList().apply { add(serverConfig) }
            }
        } ?: run {
            serverConfigs = listOf(serverConfig)
        }
    }
}
