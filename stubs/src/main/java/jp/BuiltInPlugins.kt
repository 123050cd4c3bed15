// Stand-ins for built-in protection plugins of the crash-protection SDK (outside SDK, not served by
// any registry), which the app names only by their shrunk names. Their protections are the SDK's own
// and are not rebuilt: each plugin applies nothing.
@file:Suppress("ClassName")

package jp

import plugin.Plugin

class b_2 : Plugin() {
    override fun getName() = "jp.b"

    override fun apply() {}
}
