/*
 * Names the view engines a container can run on, each with a lowercase type string; fromName maps
 * a string back to its engine.
 */
package com.bytedance.android.monitorV2.standard

enum class ViewEngineType(private val type: String) {
    WEB("web"),
    LYNX("lynx"),
    SDUI("sdui"),
    UNKNOWN("unknown");

    fun getType(): String {
        return type;
    }

    companion object {
        @JvmStatic
        fun fromName(type: String?): ViewEngineType {
            return lookup(type)
        }

        private fun lookup(type: String?): ViewEngineType {
            // Matching is exact and case-sensitive, so null, "Web" or any unlisted string yields
            // UNKNOWN.
            return when (type) {
                WEB.getType() -> WEB
                LYNX.getType() -> LYNX
                SDUI.getType() -> SDUI

                else -> UNKNOWN
            }
        }
    }
}
