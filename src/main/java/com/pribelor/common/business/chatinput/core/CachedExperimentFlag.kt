package com.pribelor.common.business.chatinput.core

// Holds an experiment provider together with the value once read from it
internal class CachedExperimentFlag(
    val experimentEnabledProvider: () -> Boolean
) {
    /**
     * A null value means the provider has not been read yet. A false result is cached just like a
     * true one.
     */
    var cachedValue: Boolean? = null
}
