package com.ss.android.infrastructure.region

/**
 * A store region by its lowercase country code, such as "us"; two regions with one code are equal.
 */
class Region(val code: String) {
    val regionCode: String
        get() = code

    /** Korea, where the age page is shown by default (SplashSPUtil.needSetAge). */
    val isKR: Boolean
        get() = code == "kr"

    override fun equals(other: Any?): Boolean = other is Region && other.code == code

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = code

    companion object {
        /** The region the app falls back to when no other is known. */
        @JvmField
        val US = Region("us")

        @JvmField
        val primaryRegion = US

        /** The region whose users must set their age before use; the code names only Korea so. */
        @JvmField
        val AGE_RESTRICTED = Region("kr")

        /** The regions known by code; other codes get a Region of their own. */
        @JvmField
        val regions: Map<String, Region> = mapOf(US.code to US)
    }
}
