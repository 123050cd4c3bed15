/*
 * Closed set of two config states: idle or loading.
 */
package cyvidor

sealed class ConfigState {
    object ConfigIdle : ConfigState()
    object ConfigLoading : ConfigState()
}
