/*
 * Single enabled switch for the native interceptor, on unless configured otherwise.
 */
package app.config3

import app.binding3.NameAlias

data class NativeInterceptorConfig(
    @NameAlias("enabled") val enabled: Boolean = true,
)
