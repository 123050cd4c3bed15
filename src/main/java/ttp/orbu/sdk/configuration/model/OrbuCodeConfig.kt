/*
 * Holds the OrbuCode configuration: its Base64 content, the expected hash, the strategy for
 * unhandled returns and a sampling buffer size that defaults to 20.
 */
package ttp.orbu.sdk.configuration.model

data class OrbuCodeConfig(
    override val version: Int,
    override val type: ConfigType = ConfigType.OrbuCode,
    val content: String,
    val orbuHash: String,
    val strategy: UnhandledReturnStrategy,
    val samplingBufferSize: Int = 20,
) : Config
