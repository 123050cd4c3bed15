// Stand-ins for built-in protection plugins of the crash-protection SDK (outside SDK, not served by
// any registry), which the app names only by their shrunk names. Their protections are the SDK's own
// and are not rebuilt: each plugin applies nothing.
@file:Suppress("ClassName")

package np

import plugin.Plugin

class a_2 : Plugin() {
    override fun getName() = "np.a"

    override fun apply() {}
}

class d_2 : Plugin() {
    override fun getName() = "np.d"

    override fun apply() {}
}

class f_2 : Plugin() {
    override fun getName() = "np.f"

    override fun apply() {}
}

class h_2 : Plugin() {
    override fun getName() = "np.h"

    override fun apply() {}
}
