package com.jalnemex.core.config

/** Hands the sandbox the current boot configuration. */
interface IConfigCenter {
    fun updateConfig(): BootConfig
}
