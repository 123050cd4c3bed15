// Stand-ins for built-in protection plugins of the crash-protection SDK (outside SDK, not served by
// any registry), which the app names only by their shrunk names. Their protections are the SDK's own
// and are not rebuilt: each plugin applies nothing.
@file:Suppress("ClassName")

package pp

import plugin.Plugin

class a_2 : Plugin() {
    override fun getName() = "pp.a"

    override fun apply() {}
}

class b_2 : Plugin() {
    override fun getName() = "pp.b"

    override fun apply() {}
}

class c_2 : Plugin() {
    override fun getName() = "pp.c"

    override fun apply() {}
}
