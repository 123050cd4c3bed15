/*
 * Holds one untyped map setting, with Any keys and values, empty by default.
 */
package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class WrapperConfig {

    @NameAlias("wrapper")
    var wrapper = emptyMap<Any, Any>()
}
