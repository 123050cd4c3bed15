package com.ss.android.infrastructure.settings

import settings.InstanceCreator

/**
 * Makes the default instance of a settings type through its no-argument constructor.
 */
class AppInstanceCreator : InstanceCreator {
    override fun <T> create(type: Class<T>): T = type.getDeclaredConstructor().newInstance()
}
